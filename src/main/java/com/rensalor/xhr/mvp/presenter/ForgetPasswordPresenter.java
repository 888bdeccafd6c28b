/*
 * Drives a password reset in two requests: sending a captcha to a phone and then resetting the
 * password with that code. Each request calls the repository on an IO thread, receives the reply
 * on the main thread and passes a successful result to the view with its own what code, 0 for the
 * captcha and 1 for the reset. The presenter does not enforce that sendCaptcha precedes
 * resetPassword; the view decides when each is called.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.ForgetPasswordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordRepository> {

    public  ForgetPasswordPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(ForgetPasswordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;



    /**
     * phone and type are passed unchanged to the repository; on success the view gets what 0 with
     * the server's message text as obj.
     */
    public void sendCaptcha(Message msg, String phone, String type){
        // Errors reach mErrorHandler through ErrorHandleSubscriber; with a retry count of 0, a
        // failed request is not retried.
        mModel.sendCaptcha(phone, type).subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                            .doOnSubscribe(disposable -> {
                                // The loading indicator is raised here on the main thread, since
                                // the subscribeOn(mainThread) below governs doOnSubscribe.
                                addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                                msg.getTarget().showLoading();//显示进度条
                            }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                            .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                            .doFinally(() -> msg.getTarget().hideLoading())
                            .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                                @Override
                                public void onNext(BaseBean<Object> bean) {
                                    // A failed reply, such as an unknown phone, is only shown as
                                    // text; the view's handler gets no message.
                                    if (bean.isSuccess()){
                                        msg.what = 0;
                                        msg.obj = bean.getMsg();

                                        msg.handleMessageToTargetUnrecycle();
                                    }else {
                                        msg.getTarget().showMessage(bean.getMsg());
                                    }
                                }
                            });
    }

    // 不显示进度条
    public void resetPassword(Message msg, String phone, String auth_code, String password){
        // Since showLoading is never called here, the empty doFinally has nothing to hide, and the
        // view must give its own feedback while the reset is pending.
        mModel.resetPassword(phone, auth_code, password).subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .doOnSubscribe(disposable -> {
                            // Still registered so the base presenter can dispose the reset request
                            // on teardown.
                            addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                        }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                        .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                        .doFinally(() -> {
                        })
                        .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean<Object> bean) {
                                // Success is reported as what 1, which the view uses to tell a
                                // completed reset apart from a sent captcha.
                                if (bean.isSuccess()){
                                    msg.what = 1;
                                    msg.obj = bean.getMsg();

                                    msg.handleMessageToTargetUnrecycle();
                                }else {
                                    msg.getTarget().showMessage(bean.getMsg());
                                }

                            }
                        });

    }



    @Override
    public void onDestroy() {
        // The base teardown runs first and disposes either request still in flight, then the
        // handler reference is cleared.
        super.onDestroy();
        mErrorHandler = null;
    }


}
