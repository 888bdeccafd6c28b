/*
 * Backs a fans list by loading pages of fans and following or unfollowing users from a row. Two
 * repository endpoints, followUser and cancelFollowUser, each have two presenter methods. Within
 * each pair the methods differ only in the what value they set, so the target can tell which
 * control started the request. Row actions return the list position in arg1, and follow actions
 * also return the caller's eachother value in arg2.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.model.MyMainFansRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMainFansPresenter extends BasePresenter<MyMainFansRepository> {
    private RxErrorHandler mErrorHandler;

    public MyMainFansPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyMainFansRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 粉丝列表  what = 0
     */
    public void searchMyFans(Message msg, String pageNum, String pageSize, String userId) {
        // pageNum, pageSize and userId are forwarded as strings. The page position is tracked by
        // the view, not here.
        mModel.searchMyFans(pageNum, pageSize, userId)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseBean<List<AnotherBean>> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // The list arrives as returned by getData, so the target must handle
                            // an empty or null page.
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消互相关注  what = 1，arg1 为列表位置
     */
    public void cancelFollowUser3(Message msg, String userId, int position) {
        // This calls the same endpoint as cancelFollowUser2. Only the what value (1 here, 2 there)
        // separates the two results at the target.
        mModel.cancelFollowUser(userId)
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
                            msg.what = 1;
                            msg.arg1 = position;
                            // obj holds getData from an unfollow. The target mainly uses what and
                            // arg1, for example position 5 with a what value of 1 to update the
                            // sixth row.
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消关注  what = 2，arg1 为列表位置
     */
    public void cancelFollowUser2(Message msg, String userId, int position) {
        // This is the same request as cancelFollowUser3 but reports a what value of 2. The target
        // can therefore apply a different row update for a plain unfollow.
        mModel.cancelFollowUser(userId)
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
                            msg.what = 2;
                            msg.arg1 = position;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 回关  what = 3，arg1 为列表位置，arg2 为原 eachother
     */
    public void followUser3(Message msg, String userId, int position, int eachother) {
        // This shares the followUser endpoint with followUser2 and differs only in reporting a
        // what value of 3.
        mModel.followUser(userId)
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
                            msg.what = 3;
                            msg.arg1 = position;
                            // eachother is copied into arg2 unchanged. The presenter computes no
                            // new follow state from it, so any change to the row is left to the
                            // target.
                            msg.arg2 = eachother;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 关注  what = 4，arg1 为列表位置，arg2 为原 eachother
     */
    public void followUser2(Message msg, String userId, int position, int eachother) {
        // This is the same request as followUser3 but reports a what value of 4, with the same
        // arg1 and arg2 handling.
        mModel.followUser(userId)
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
                            msg.what = 4;
                            msg.arg1 = position;
                            msg.arg2 = eachother;
                            msg.obj = value.getData();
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
        // The error handler is released after the base teardown has run.
        this.mErrorHandler = null;
    }
}
