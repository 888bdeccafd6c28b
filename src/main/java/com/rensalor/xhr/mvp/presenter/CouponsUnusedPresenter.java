/*
 * Fetches MyCouponBean lists for a given mobile, type and group from a local and a global source,
 * and delivers each list to the message target under code 0. Each call runs the repository request
 * on IO with shared loading and error handling. On normal completion it also closes the
 * LoadingDialogUtil dialog.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyCouponBean;
import com.rensalor.xhr.mvp.model.CouponsUnusedRepository;
import com.rensalor.xhr.utils.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 功能描述：未使用优惠券
 */
public class CouponsUnusedPresenter extends BasePresenter<CouponsUnusedRepository> {
    /**
     * Error handler passed to both subscribers; onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public CouponsUnusedPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(CouponsUnusedRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * 本地我的未使用
     *
     * @param msg
     * @param mobile
     * @param type
     * @param group
     */
    public void myDiscount(Message msg, String mobile, String type, String group) {
        // mobile, type and group go to the repository unchanged. Because retryWhen sits above
        // doOnSubscribe, showLoading runs once even if the request is retried.
        mModel.myDiscount(mobile, type, group)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MyCouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MyCouponBean>> response) {
                        // Success sends the MyCouponBean list under code 0; failure only shows the
                        // server's text.
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                    // Closes the LoadingDialogUtil dialog after the base completion. This runs
                    // only on completion, not on error, whereas doFinally's hideLoading runs in
                    // both cases.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialogUtil.cancel();
                    }
                });
    }

    /**
     * 全球购物我的未使用
     *
     * @param msg
     * @param mobile
     * @param type
     * @param group
     */
    public void globalMyDiscount(Message msg, String mobile, String type, String group) {
        // Global variant with the same arguments; its result also arrives under code 0, so a
        // target using both calls cannot tell them apart by code.
        mModel.globalMyDiscount(mobile, type, group)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MyCouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MyCouponBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                    // Same dialog close as in myDiscount, again only on completion.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialogUtil.cancel();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
