/*
 * Sends a phone verification code, then submits the phone and code to cancel the account,
 * reporting each step through the caller's Message. Both methods use the same pipeline: the
 * request runs on an io thread, and loading is shown and hidden on the main thread. Success is
 * delivered to the target, and a non-success response is shown as the server text. The two calls
 * are independent here, and nothing in this class checks that sendCaptcha ran before
 * cancelAccount.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.CancelAccountSureRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Cancelling the account: sendCaptcha requests a code (what = 0), and cancelAccount submits it
 * (what = 1). obj is the server's message text in both.
 */
public class CancelAccountSurePresenter extends BasePresenter<CancelAccountSureRepository> {

    /**
     * Shared by both subscribers for stream errors; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public CancelAccountSurePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CancelAccountSureRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendCaptcha(final Message msg, String phone, String type) {
        // RetryWithDelay(0, 2) gives no retries, so a failed captcha send is not repeated
        // automatically.
        mModel.sendCaptcha(phone, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        // On success obj carries the server's message text rather than data,
                        // because the response body is typed as Object and its data is not read.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void cancelAccount(final Message msg, String phone, String captcha) {
        // The later subscribeOn(main) runs showLoading on the main thread while the request itself
        // runs on io. observeOn(main) brings onNext and doFinally back to the main thread.
        mModel.cancelAccount(phone, captcha)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A rejected code or any other non-success response reaches the user
                            // only through showMessage, and what = 1 is not sent in that case.
                            msg.getTarget().showMessage(bean.getMsg());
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
