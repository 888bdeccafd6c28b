/*
 * Loads recommended goods and a growth value, each in a plain and a global variant, from
 * PayBillRepository. All four methods share one chain: io for the request, loading shown on
 * subscribe and hidden in doFinally, results observed on the main thread. Success writes getData()
 * into the caller's Message and dispatches it. The two goods calls both use what = 0 and the two
 * growth calls both use what = 1, so msg.what alone does not say which variant answered. Failures
 * reach only showMessage.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.entity.GrowthBean;
import com.rensalor.xhr.mvp.model.PayBillRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayBillPresenter extends BasePresenter<PayBillRepository> {
    /**
     * Handler shared by every ErrorHandleSubscriber built here; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PayBillPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PayBillRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 推荐商品  what = 0
     */
    public void bestGoodsList(Message msg) {
        // Loading is switched on from doOnSubscribe and off from doFinally, and doFinally also
        // runs on error or disposal, so a failed or cancelled request still hides it.
        mModel.bestGoodsList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodRecommendBean> value) {
                        // On success obj is a GoodRecommendBean and what is 0; on a failed
                        // BaseBean no message is dispatched.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 当前成长值  what = 1
     */
    public void currentGrowth(Message msg) {
        mModel.currentGrowth()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GrowthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GrowthBean> value) {
                        if (value.isSuccess()) {
                            // what = 1 keeps growth results apart from the goods list at what = 0
                            // within this presenter.
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 国内推荐商品  what = 0
     */
    public void globalBestGoodsList(Message msg) {
        // Same chain and same what = 0 as bestGoodsList; only the repository method differs, and
        // both deliver a GoodRecommendBean.
        mModel.globalBestGoodsList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodRecommendBean> value) {
                        if (value.isSuccess()) {
                            // A view that triggers both goods calls receives two what = 0 messages
                            // whose obj has the same type.
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The server text is passed to showMessage exactly as returned.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 国内当前成长值  what = 1
     */
    public void globalCurrentGrowth(Message msg) {
        // Mirror of currentGrowth against the global repository method, also dispatched as what =
        // 1 with a GrowthBean.
        mModel.globalCurrentGrowth()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GrowthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GrowthBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy; handlers already passed into subscribers are unaffected.
        this.mErrorHandler = null;
    }
}
