/*
 * Backs a screen listing the user's follow relations. searchMyAllows loads a page, and four follow
 * and unfollow variants change a single relation through the repository's followUser and
 * cancelFollowUser. Every request shows the target's loading view on subscribe, runs the call on
 * the io scheduler, hides loading in doFinally and reports success as a Message. The what code is
 * the only thing telling the variants apart: 0 for the list, 1 for cancelFollowUser3, 2 for
 * cancelFollowUser2, 3 for followUser3 and 4 for followUser2.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.model.MyMainAttentionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMainAttentionPresenter extends BasePresenter<MyMainAttentionRepository> {
    /**
     * Shared by every subscriber this presenter creates; each ErrorHandleSubscriber receives the
     * value the field holds when its request starts.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the app component's repository manager and is handed to the base
     * presenter; the error handler comes from the same component.
     */
    public MyMainAttentionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyMainAttentionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void searchMyAllows(Message msg, String flag, String type, String page) {
        // flag, type and page are passed to the repository unchanged; the reply's list of
        // AnotherBean becomes obj with what 0.
        mModel.searchMyAllows(flag, type, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AnotherBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AnotherBean>> returnMsg) {
                        // A failed reply shows its message and sends no Message, so the list
                        // handler only sees successful data.
                        if (returnMsg.isSuccess()) {
                            msg.what = 0;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    /**
     * Calls the same repository method as cancelFollowUser2 and also returns position in arg1;
     * only the what code, 1 here, lets the target tell the two replies apart.
     */
    public void cancelFollowUser3(Message msg, String userId, int position) {
        mModel.cancelFollowUser(userId).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<Object> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 1;
                            msg.arg1 = position;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    /**
     * Same request as cancelFollowUser3 but answered with what 2; for example,
     * cancelFollowUser2(msg, id, 4) delivers what 2 and arg1 4 on success.
     */
    public void cancelFollowUser2(Message msg, String userId, int position) {
        mModel.cancelFollowUser(userId).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<Object> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 2;
                            msg.arg1 = position;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    /**
     * followUser3 and followUser2 also return eachother, as arg2, which the unfollow variants do
     * not; on success this one uses what 3.
     */
    public void followUser3(Message msg, String userId, int position, int eachother) {
        mModel.followUser(userId).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<Object> returnMsg) {
                        // arg1 and arg2 are filled from the method arguments captured by the
                        // lambda, not from the reply; obj holds whatever Object the BaseBean
                        // carried.
                        if (returnMsg.isSuccess()) {
                            msg.what = 3;
                            msg.arg1 = position;
                            msg.arg2 = eachother;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    public void followUser2(Message msg, String userId, int position, int eachother) {
        // Same call as followUser3 but answered with what 4; for example, followUser2(msg, id, 7,
        // 1) yields what 4, arg1 7 and arg2 1 on success.
        mModel.followUser(userId).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<Object> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 4;
                            msg.arg1 = position;
                            msg.arg2 = eachother;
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
        // Nulled after super.onDestroy; subscribers created earlier still hold the handler they
        // were constructed with.
        mErrorHandler = null;
    }
}
