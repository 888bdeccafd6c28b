/*
 * Loads the user's points summary and performs a sign-in, each through one repository call whose
 * result returns to the caller's target as a Message: what 0 carries a MyPointBean and what 1 a
 * MySignInBean. Both requests show the target's loading view when subscribed and hide it in
 * doFinally. Failed replies are shown as text, and stream errors go to the RxErrorHandler from the
 * AppComponent.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyPointBean;
import com.rensalor.xhr.mvp.entity.MySignInBean;
import com.rensalor.xhr.mvp.model.MyIntegralRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyIntegralPresenter extends BasePresenter<MyIntegralRepository> {
    private RxErrorHandler mErrorHandler;

    public MyIntegralPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyIntegralRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void myPoint(Message msg) {
        // The first subscribeOn picks the io scheduler for the repository call; the second only
        // moves doOnSubscribe, and with it showLoading, onto the main thread, while observeOn
        // delivers onNext and doFinally there too.
        mModel.myPoint().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MyPointBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MyPointBean> returnMsg) {
                        // A reply failing isSuccess never reaches the target as a Message; only
                        // its text is shown.
                        if (returnMsg.isSuccess()) {
                            msg.what = 0;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    public void signIn(Message msg) {
        // Takes nothing beyond msg; the MySignInBean comes back with what 1, distinct from
        // myPoint's what 0, so both can share one handler.
        mModel.signIn().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MySignInBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MySignInBean> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 1;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run; subscribers built earlier keep the reference
        // they were given.
        mErrorHandler = null;
    }
}
