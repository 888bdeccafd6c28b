/*
 * Drives a friend list screen. myFriendList loads a page of friends, while cancelFollowUser and
 * followUser change one follow relation; each wraps a repository call in the same Rx chain, which
 * shows loading on subscribe, runs the call on the io scheduler and hides loading in doFinally.
 * Results go back to the caller's target as a Message whose what tells them apart: 0 for the list,
 * 1 for unfollow and 2 for follow. The follow calls pass the caller's position, eachother and type
 * through untouched, so the target gets them back with the reply.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.FriendListBean;
import com.rensalor.xhr.mvp.model.MyFriendRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyFriendPresenter extends BasePresenter<MyFriendRepository> {
    private RxErrorHandler mErrorHandler;

    public MyFriendPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyFriendRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void myFriendList(Message msg, String type, String page) {
        // type and page go to the repository unchanged; a successful reply carries a
        // FriendListBean in obj with what 0.
        mModel.myFriendList(type, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<FriendListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<FriendListBean> returnMsg) {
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
     * Only userId reaches the repository. position, eachother and type are captured by the lambda
     * and copied into arg1, arg2 and arg3 on success; for example, position 3, eachother 1 and
     * type 2 arrive as arg1 3, arg2 1 and arg3 2 with what 1.
     */
    public void cancelFollowUser(Message msg, String userId, int position, int eachother, int type) {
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
                        // The Object payload from the BaseBean is passed as obj as is; a failed
                        // reply shows its message and sends nothing.
                        if (returnMsg.isSuccess()) {
                            msg.what = 1;
                            msg.arg1 = position;
                            msg.arg2 = eachother;
                            msg.arg3 = type;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    /**
     * Mirrors cancelFollowUser but replies with what 2, so one handler can branch on what to tell
     * a follow from an unfollow for the same arg1 position.
     */
    public void followUser(Message msg, String userId, int position, int eachother, int type) {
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
                            msg.what = 2;
                            msg.arg1 = position;
                            msg.arg2 = eachother;
                            msg.arg3 = type;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the handler field is cleared; subscribers already created
        // keep their own reference.
        super.onDestroy();
        mErrorHandler = null;
    }
}
