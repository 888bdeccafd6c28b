/*
 * Sends two phone-number requests, a captcha request and a reset, and reports each outcome to the
 * view through a Message. Both share one chain: the repository call on an IO thread, view
 * callbacks on the main thread, and stream errors sent to the shared RxErrorHandler. On success
 * each delivers the server's message text rather than a data payload, using code 0 for the captcha
 * and 1 for the reset. On failure only the text is shown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.SetPhoneNumberRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SetPhoneNumberPresenter extends BasePresenter<SetPhoneNumberRepository> {

    private RxErrorHandler mErrorHandler;

    public SetPhoneNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetPhoneNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendCaptcha(final Message mMessage, String userPhone, String verifyCode) {
        // verifyCode travels with the phone number on the captcha request and is passed through as
        // given.
        mModel.sendCaptcha(userPhone, verifyCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the loading view shown in doOnSubscribe on completion, error or
                    // disposal alike.
                    mMessage.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 0;
                            // The response body is typed Object, so the message string, not
                            // getData(), is what the target receives.
                            mMessage.obj = bean.getMsg();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void resetPhone(final Message mMessage, String userPhone, String verifyCode, String userCode) {
        mModel.resetPhone(userPhone, verifyCode, userCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Unlike sendCaptcha, this request shows no loading indicator, so the target
                    // gets no visual cue until the result or an error arrives.
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 1;
                            mMessage.obj = bean.getMsg();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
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
