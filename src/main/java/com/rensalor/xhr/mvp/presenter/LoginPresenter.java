/*
 * Drives the login screen's four network actions: captcha login, account-and-password login,
 * sending a captcha, and login by a WeChat open id. Each method takes its request from the
 * repository that the constructor obtains and runs it on the io scheduler. It shows and hides the
 * view's loading indicator around the request and delivers the result on the main thread by
 * filling the passed Message and sending it to its target. The view tells results apart by
 * msg.what: 0 carries login data, 1 carries the captcha reply text, and 3 has no obj. Request
 * errors go to the shared RxErrorHandler, not to the view's message.
 */
package com.rensalor.xhr.mvp.presenter;

import android.text.TextUtils;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.model.LoginRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 登陆
 * </pre>
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Error handler taken from the app component; every subscriber below is built with it, so it
     * must be non-null when a request starts.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository manager creates the LoginRepository, and the base class keeps it as mModel.
     */
    public LoginPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(LoginRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 验证码登陆
     */
    public void loginOfCaptcha(Message msg, String phone, String code) {
        // Order matters here. The first subscribeOn(io) decides where the request runs, while the
        // later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main
        // thread. RetryWithDelay(0, 2) permits zero retries, so a failure reaches the error
        // handler at once. doFinally hides the loading view after success, error or disposal.
        mModel.loginOfCaptcha(phone, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties the request to the presenter, so it can be
                    // cancelled when the presenter is torn down.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrLoginBean> value) {
                        // A response can arrive without any transport error and still report
                        // failure; in that case only the server's text is shown and the Message is
                        // never sent.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            // The target receives what=0 with the XhrLoginBean in obj.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 口令登陆
     */
    public void login(Message msg, String account, String password) {
        // Same pipeline as loginOfCaptcha; only the repository call differs. Both logins answer
        // with what=0, so a view cannot tell from what alone which one succeeded.
        mModel.login(account, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrLoginBean> value) {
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
     * 发送验证码
     */
    public void sendCaptcha(Message msg, String phone, String password) {
        // Same pipeline again, but the response body is typed as Object, so on success obj carries
        // the server's message text rather than data.
        mModel.sendCaptcha(phone, password)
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
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            // what=1 keeps a captcha-sent result apart from the login results
                            // (what=0) that reach the same view.
                            msg.what = 1;
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 微信登陆接口  成功时 what = 0，返回 -217 时 what = 3，其余显示错误信息
     */
    public void weChatLoginOfOpenId(Message msg, String openid) {
        // Same pipeline as the other logins, with a third outcome for the -217 code.
        mModel.weChatLoginOfOpenId(openid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrLoginBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (TextUtils.equals(value.getCode(), "-217")) {
                            msg.what = 3;
                            // obj is not set on this path; the target learns only what=3.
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
        // Cleared after the base teardown. Subscribers already running hold their own reference,
        // but a request started after this would build its subscriber with null.
        mErrorHandler = null;
    }
}
