/*
 * Fetches the account-cancellation notice and hands it to the caller's Message target. The request
 * runs on an io thread, and loading is shown and hidden on the main thread around it. A successful
 * BaseBean is delivered through the message; a non-success one only shows its server text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.CancelAccountRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the account cancellation notice; the WebBean goes to the target in obj with what = 0.
 */
public class CancelAccountPresenter extends BasePresenter<CancelAccountRepository> {

    /**
     * Given to the subscriber so failed requests are reported in one place; set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public CancelAccountPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CancelAccountRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 注销须知
     */
    public void cancelAccount(Message msg) {
        // msg must already have a target, because both doOnSubscribe and doFinally call
        // getTarget() on it. hideLoading in doFinally runs after success, error or disposal alike.
        mModel.cancelAccount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped after the base teardown, so a cancelAccount call after onDestroy
        // would build its subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
