/*
 * Loads two home listings for the points shop and hands each result back to the calling view
 * through the Message it was given. Both methods use one pipeline. The request runs on the io
 * scheduler, and the loading indicator is shown on subscribe and hidden when the stream ends. A
 * successful BaseBean is placed in msg.obj, with msg.what set to 0 or 1 so one target can tell the
 * two answers apart. A failed BaseBean shows its server message instead, and thrown errors go to
 * the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PointShopBean;
import com.rensalor.xhr.mvp.model.IntegralShopRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IntegralShopPresenter extends BasePresenter<IntegralShopRepository> {
    private RxErrorHandler mErrorHandler;


    public IntegralShopPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntegralShopRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Requests the points home data and answers with msg.what 0.
     */
    public void selectGoodsPointHome(Message msg) {
        mModel.selectGoodsPointHome()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription with the presenter lets it be disposed on
                    // teardown, so no reply reaches a destroyed view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator is hidden
                    // on every outcome.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PointShopBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PointShopBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj =baseBean.getData();
                            // Sends the same msg back to its target, which reads what and obj from
                            // it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same pipeline as selectGoodsPointHome, but for the dumplings home data. Its answer
     * is marked with msg.what 1.
     */
    public void selectGoodsDumplingsHome(Message msg) {
        mModel.selectGoodsDumplingsHome()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PointShopBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PointShopBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj =baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
