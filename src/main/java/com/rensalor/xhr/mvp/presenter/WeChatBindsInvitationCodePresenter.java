/*
 * Binds an invitation code to a member through the repository and tells the view held by the
 * Message whether it worked. The request runs on io with results on the main thread, and its
 * subscription is registered with the base presenter. No loading indicator is shown, so doFinally
 * has nothing to do.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.WeChatBindsInvitationCodeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WeChatBindsInvitationCodePresenter extends BasePresenter<WeChatBindsInvitationCodeRepository> {
    private RxErrorHandler mErrorHandler;

    public WeChatBindsInvitationCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WeChatBindsInvitationCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void boundInvcode(Message msg, String member_guid, String member_invcode) {
        // Both arguments go to the repository as given; the presenter does no validation.
        mModel.boundInvcode(member_guid, member_invcode)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            // Success sends what 0 with the server's message string in obj, not
                            // any data; a failure shows that message instead and sends nothing.
                            msg.what = 0;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the base teardown in super.onDestroy() has run.
        mErrorHandler = null;
    }
}
