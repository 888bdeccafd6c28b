/*
 * Binds an invitation code to an openid on the server and reports the outcome to the caller's view
 * through a Message. On success, msg.obj carries the server's message text rather than any data,
 * with msg.what set to 0. An unsuccessful BaseBean shows that text instead, and thrown errors go
 * to the RxErrorHandler. No loading indicator is shown or hidden here, and the doFinally step does
 * nothing.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.InvitationCodeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class InvitationCodePresenter extends BasePresenter<InvitationCodeRepository> {
    private RxErrorHandler mErrorHandler;


    public InvitationCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(InvitationCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * openid and invcode are forwarded to the repository as given; nothing is checked here.
     */
    public void boundInvcode( Message msg, String openid, String invcode) {
        mModel.boundInvcode(openid, invcode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is tied to the presenter so it can be disposed when the
                    // presenter is torn down.
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            // The BaseBean's data is ignored; its msg string is the result the
                            // target receives.
                            msg.obj = baseBean.getMsg();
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
