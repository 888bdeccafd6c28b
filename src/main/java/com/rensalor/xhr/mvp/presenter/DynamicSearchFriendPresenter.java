/*
 * Searches users by name and follows or unfollows them through DynamicSearchFriendRepository,
 * reporting each result through the Message the view supplies. Every request runs on the io
 * scheduler, with loading shown on subscribe and hidden in doFinally. When isSuccess is true the
 * result is delivered with what 0 for search, 1 for unfollow and 2 for follow; otherwise the
 * getMsg text is shown. Errors go to the RxErrorHandler, which is held from construction until
 * onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.model.DynamicSearchFriendRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicSearchFriendPresenter extends BasePresenter<DynamicSearchFriendRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicSearchFriendPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicSearchFriendRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * userId, token and name go to the repository unchanged; the users from getData reach the view
     * in obj under what 0.
     */
    public void searchUser(Message msg, String userId, String token, String name) {
        ((DynamicSearchFriendRepository)mModel).searchUser(userId, token, name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AnotherBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AnotherBean>> t) {

                         if(t.isSuccess()) {
                             List<AnotherBean> bean = t.getData();
                             msg.what = 0;
                             msg.obj = bean;
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });

    }

    /**
     * Only userId goes to the repository. position and followState are not sent, only copied back
     * in arg1 and arg2, with getData in obj.
     */
    public void cancelFollowUser(Message msg, String userId, int position, int followState) {
        ((DynamicSearchFriendRepository)mModel).cancelFollowUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    // addDispose records the subscription with the presenter. showLoading runs on
                    // the main thread because the subscribeOn(mainThread) after it decides where
                    // subscription happens.
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                         // what 1 separates an unfollow result from a follow result, which is
                         // marked 2 and otherwise fills the same fields.
                         if(t.isSuccess()) {
                             msg.what = 1;
                             msg.arg1 = position;
                             msg.arg2 =followState;
                             msg.obj = t.getData();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });
    }

    /**
     * Mirrors cancelFollowUser except for the repository call and what 2. followState is passed
     * through exactly as the caller gave it, so this method never changes it.
     */
    public void followUser(Message msg, String userId, int position, int followState) {
        ((DynamicSearchFriendRepository)mModel).followUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                         if(t.isSuccess()) {
                             msg.what = 2;
                             msg.arg1 = position;
                             msg.arg2 =followState;
                             msg.obj = t.getData();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });
    }


    /**
     * Each request passes this field to its subscriber, so requests must start before it is
     * cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
