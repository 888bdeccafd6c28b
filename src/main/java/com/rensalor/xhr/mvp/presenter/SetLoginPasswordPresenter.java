/*
 * Sends a registration request with a phone number, two password entries and a verification code,
 * and passes the returned XhrLoginBean back to the view. The request follows the same presenter
 * chain as the others but shows no loading indicator, so doFinally is empty. A successful body has
 * its payload delivered as result code 0, while an unsuccessful one only has its message shown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.model.SetLoginPasswordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SetLoginPasswordPresenter extends BasePresenter<SetLoginPasswordRepository> {
    private RxErrorHandler mErrorHandler;

    public SetLoginPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetLoginPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void register(final Message mMessage, String userPhone, String pwd1, String pwd2, String verifyCode) {
        // Both password strings are forwarded unchanged; nothing here compares pwd1 with pwd2 or
        // checks the code before sending.
        mModel.register(userPhone, pwd1, pwd2, verifyCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrLoginBean> bean) {
                        // Transport and parsing errors go to mErrorHandler through
                        // ErrorHandleSubscriber; only a parsed but unsuccessful response reaches
                        // the else branch.
                        if (bean.isSuccess()) {
                            mMessage.what = 0;
                            mMessage.obj = bean.getData();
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
