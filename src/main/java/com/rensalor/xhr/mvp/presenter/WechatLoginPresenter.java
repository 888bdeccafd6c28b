/*
 * Handles phone-based WeChat sign-in: sendCaptcha requests a verification code, and weChatBinding
 * submits the phone, code and WeChat profile fields and receives an XhrLoginBean. Both run the
 * request on io and deliver on the main thread, reporting to the view held by the Message. Each
 * outcome has its own what code: 1 for a sent captcha, 0 for a completed binding and 3 for the
 * server code -217. Only sendCaptcha shows and hides a loading indicator.
 */
package com.rensalor.xhr.mvp.presenter;

import android.text.TextUtils;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.model.WechatLoginRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WechatLoginPresenter extends BasePresenter<WechatLoginRepository> {
    private RxErrorHandler mErrorHandler;

    public WechatLoginPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WechatLoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendCaptcha(Message msg, String cellphone, String loginCodeCommer) {
        mModel.sendCaptcha(cellphone, loginCodeCommer)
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
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {

                            // what 1 with the server's message in obj tells the view the captcha
                            // request succeeded.
                            msg.what = 1;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void weChatBinding(Message msg, String cellphone, String loginCodeCommer, String openid, String unionid, String nickname, String headimgurl) {
        // The six fields go to the repository in this order; the presenter does not check them for
        // null or empty.
        mModel.weChatBinding(cellphone, loginCodeCommer, openid, unionid, nickname, headimgurl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Only registration happens here, with no loading indicator, which is why
                    // doFinally below is empty.
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrLoginBean> result) {
                        if (result.isSuccess()) {
                            msg.what = 0;
                            // On success obj carries the XhrLoginBean returned by the server.
                            msg.obj = result.getData();

                            msg.handleMessageToTargetUnrecycle();
                        } else if (TextUtils.equals(result.getCode(), "-217")) {
                            // Reached only when isSuccess() is false and the code equals -217;
                            // TextUtils.equals treats a null code as unequal, so that case falls
                            // to showMessage. obj is left as it was, so the view gets no payload
                            // here.
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Any other failure only shows the server text, and the view's
                            // handleMessage is not called.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy().
        mErrorHandler = null;
    }
}
