/*
 * Drives the registration screen's network calls: sending a captcha to a mobile number, checking
 * the entered captcha, and fetching the service agreement and privacy policy texts. Each method
 * builds the same pipeline: the request runs on the io scheduler, callbacks run on the main
 * thread, and errors go to the shared RxErrorHandler. Success is reported by setting a distinct
 * msg.what (0 send, 1 verify, 2 agreement, 3 privacy) before delivering the Message, so one view
 * handler can branch on it. A failed business result is shown through showMessage instead.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.RegisterRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RegisterPresenter extends BasePresenter<RegisterRepository> {

    private RxErrorHandler mErrorHandler;

    public RegisterPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(RegisterRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha(Message msg, String mobile, String nsc) {

        // The two subscribeOn calls do different jobs. The io one runs the request in the
        // background, while the mainThread one below makes showLoading in doOnSubscribe run on the
        // UI thread. RetryWithDelay(0, 2) allows no retries.
        mModel.sendCaptcha(mobile, nsc).subscribeOn(Schedulers.io())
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
                            msg.what = 0;
                            // On success only the server's text is passed on, not the data
                            // payload.
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });

    }

    /**
     * 验证码校验
     */

    public void verifyCaptcha(Message msg, String mobile, String verifyCode) {
        // Unlike sendCaptcha, no loading indicator is shown and doFinally does nothing, so the
        // view gets no progress feedback for this check.
        mModel.verifyCaptcha(mobile, verifyCode).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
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
                            msg.what = 1;
                            // str1 and str2 return the mobile number and code that passed the
                            // check, so the view receives the values this result refers to without
                            // keeping its own copy.
                            msg.str1 = mobile;
                            msg.str2 = verifyCode;
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 注册或者登陆协议
     */

    public void serviceAgreement(Message msg) {
        // Fetches the agreement without any loading feedback. Success delivers the ProtocolBean
        // under what 2.
        mModel.serviceAgreement()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 2;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 隐私政策
     */

    public void privacyPolicy(Message msg) {
        // Follows the same flow as serviceAgreement but shows a loading indicator. Its success
        // uses what 3, so the view can tell the two protocol texts apart.
        mModel.privacyPolicy()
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
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 3;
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
        // Subscribers already running hold their own handler reference, so clearing the field only
        // affects calls made after destruction.
        this.mErrorHandler = null;
    }
}
