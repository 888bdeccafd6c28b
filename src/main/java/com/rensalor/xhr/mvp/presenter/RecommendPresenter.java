/*
 * Backs the recommended-feed screen: it loads pages of posts, toggles likes, fetches share images
 * for a product or for friend recommendation, changes a post's visibility and deletes a post.
 * Every method runs its repository call through the same chain: the request runs on the io
 * scheduler, loading is shown on subscribe and hidden in doFinally, and results arrive on the main
 * thread. On a successful BaseBean the method stamps a distinct what (0 to 5) and any row data
 * onto the caller's Message and sends it to its target. Otherwise the server text is shown, and
 * stream errors go to the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.model.RecommendRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RecommendPresenter extends BasePresenter<RecommendRepository> {
    /**
     * Given to every ErrorHandleSubscriber built below, and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RecommendPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(RecommendRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 推荐动态列表  what = 0
     */
    public void selectActiveListByAll(Message msg, String pageNum, String pageSize, String attention, String content, String topic, String likeUserId, String userId) {
        // All seven arguments are Strings handed to the repository in the same order, and the
        // caller pages by choosing pageNum and pageSize.
        mModel.selectActiveListByAll(pageNum, pageSize, attention, content, topic, likeUserId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ActiveListByAllBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ActiveListByAllBean>> value) {
                        // Only a successful BaseBean reaches the target. A failed page stops here
                        // with its message shown, so handleMessage never sees what 0 for it.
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
     * 点赞 / 取消点赞  what = 1，arg1 为列表位置，arg2 为 likeType
     */
    public void addActiveLike(Message msg, String activeId, String activeType, int likeType, String likeId, int position) {
        // likeType is sent to the repository as text, for example 1 becomes "1", but it stays an
        // int for arg2.
        mModel.addActiveLike(activeId, activeType, likeType + "", likeId)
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
                            // position and likeType are captured from the call and echoed back.
                            // The target can then update the right row and tell a like from an
                            // unlike without keeping its own state.
                            msg.arg1 = position;
                            msg.arg2 = likeType;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 商品分享图片  what = 2
     */
    public void shareGood(Message msg, String id) {
        mModel.shareGood(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<String>> value) {
                        // shareGood and shareFriend both deliver a List<String> as obj, and only
                        // what (2 versus 5) tells them apart at the target.
                        if (value.isSuccess()) {
                            msg.what = 2;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 好友推荐分享图片  what = 5
     */
    public void shareFriend(Message msg) {
        // Takes no id, so the repository call alone decides which share images come back.
        mModel.shareFriend()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<String>> value) {
                        if (value.isSuccess()) {
                            msg.what = 5;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置动态可见范围  what = 3
     */
    public void setState(Message msg, String id, String state) {
        // id and state are passed as given, with no check here.
        mModel.setState(id, state)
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
                            // Sends what 3 with the server's data in obj. Unlike like and delete,
                            // no row position is sent back.
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除动态  what = 4，arg1 为列表位置
     */
    public void deleteActive(Message msg, String id, int position) {
        mModel.deleteActive(id)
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
                            // arg1 returns the list position given by the caller, so the target
                            // can remove that row, and the response data goes in obj.
                            msg.arg1 = position;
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
        // Runs the base teardown first, then drops the handler, so requests belong before this
        // call.
        this.mErrorHandler = null;
    }
}
