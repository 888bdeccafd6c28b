/*
 * Looks up a user by id and hands the resulting InviteUser to the view. findUser runs the request
 * on the io scheduler with no loading indicator and delivers callbacks on the main thread. On a
 * successful body it sets what 0 and puts the InviteUser in obj. Otherwise the server message is
 * shown, and exceptions go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.InviteUser;
import com.rensalor.xhr.mvp.model.ScanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ScanPresenter extends BasePresenter<ScanRepository> {

    private RxErrorHandler mErrorHandler;

    public ScanPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ScanRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field does not affect a findUser call already in flight, because its
        // subscriber captured the handler when it was built.
        this.mErrorHandler = null;
    }

    public void findUser(Message msg, String userId) {
        mModel.findUser(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<InviteUser>>
                        (mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<InviteUser> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            // The Unrecycle delivery keeps msg's fields valid after the view
                            // handles it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }
}
