/*
 * Drives a profile page by changing its cover image, loading the homepage data, following or
 * unfollowing a user and toggling a block. Every call shares one reactive chain shape and one
 * Message, separated at the target by what values 0 to 4. The cover and homepage calls pass the
 * response data as obj. The follow, unfollow and block calls pass the server's message text
 * instead. All five show the server text directly on failure and route exceptions to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.model.MyMainCenterRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMainCenterPresenter extends BasePresenter<MyMainCenterRepository> {
    /**
     * The error handler is shared by all five subscribers, so every exception from this page's
     * requests is handled in one place.
     */
    private RxErrorHandler mErrorHandler;

    public MyMainCenterPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyMainCenterRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 更换背景图  what = 0
     */
    public void changeShopCover(Message msg, String url) {
        // The url is sent to the repository as given. On success only the what code carries
        // meaning, because obj holds getData, which this method never inspects.
        mModel.changeShopCover(url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because of the later subscribeOn, so the view
                    // can safely show its loader before the io work begins.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 个人主页信息  what = 1
     */
    public void personalHomepage(Message msg, String shop) {
        // shop is passed straight through. The target receives a PersonalHomepageBean in obj and
        // must cast it, since Message.obj is untyped.
        mModel.personalHomepage(shop)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PersonalHomepageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PersonalHomepageBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 关注  what = 2，obj 为服务端提示文字
     */
    public void followUser(Message msg, String allowId) {
        // Unlike the data calls above, success here puts getMsg into obj, so the target can show
        // the server's confirmation text without a second lookup.
        mModel.followUser(allowId)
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
                            // The same getMsg text is used on both branches. The difference is
                            // that success goes through the Message with a what code, while
                            // failure goes directly to showMessage.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消关注  what = 3，obj 为服务端提示文字
     */
    public void cancelFollowUser(Message msg, String allowId) {
        // This mirrors followUser with a different endpoint and a what value of 3, so a single
        // target handler can tell following from unfollowing.
        mModel.cancelFollowUser(allowId)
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
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 屏蔽 / 取消屏蔽  what = 4，obj 为服务端提示文字
     */
    public void addBlackList(Message msg, String userId, String type) {
        // type is forwarded unchanged, and the same method serves both blocking and unblocking.
        // The presenter never reads it, so the target must remember which one it asked for.
        mModel.addBlackList(userId, type)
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
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Failures skip the Message entirely, so a target waiting for what
                            // value 4 gets no callback when the server refuses the block.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released after the base class has run its teardown.
        this.mErrorHandler = null;
    }
}
