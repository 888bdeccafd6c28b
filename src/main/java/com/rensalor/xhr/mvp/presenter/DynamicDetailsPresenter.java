/*
 * Issues the requests behind a detail screen through DynamicDetailsRepository. These cover loading
 * the detail and its comments, posting comments and replies, loading second-level replies, liking,
 * deleting, following or unfollowing, sharing, and liking a group launch. Each of the eleven
 * request methods runs its repository call on an IO thread, shows loading at subscription, and
 * hides it in doFinally on the Android main thread. On success it fills the caller's Message with
 * its own what code, 0 through 10, and delivers it to the view. Most methods also copy
 * caller-supplied ints into arg1 to arg4 without sending them to the server, so the view gets its
 * list context back. Failed BaseBeans show the server's message, and stream errors go to the
 * shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMessageBean;
import com.rensalor.xhr.mvp.baseEntiy.ReplyListBean;
import com.rensalor.xhr.mvp.entity.BindActiveDetailsBean;
import com.rensalor.xhr.mvp.model.DynamicDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicDetailsPresenter extends BasePresenter<DynamicDetailsRepository> {

    /**
     * Set from the app component and given to every ErrorHandleSubscriber created here.
     */
    private RxErrorHandler mErrorHandler;

    public DynamicDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void findActiveDetails(Message msg, String activeId) {
        // Same chain as every method below. The first subscribeOn runs the repository call on IO,
        // the later one keeps addDispose and showLoading on the main thread, and a RetryWithDelay
        // limit of 0 lets a failure go straight to the error handler.
        mModel.findActiveDetails(activeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<BindActiveDetailsBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<BindActiveDetailsBean> bindActiveDetailsBean) {
                    if(bindActiveDetailsBean.isSuccess()) {
                        // what 0 carries the BindActiveDetailsBean that the other methods' results
                        // refer back to.
                        msg.what = 0;
                        msg.obj = bindActiveDetailsBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(bindActiveDetailsBean.getMsg());
                    }
                }
            });
    }


    /**
     * 取消关注动态发布者
     */
    public void cancelFollowUser(Message msg, String activeId, int position, int type) {
        // position and type are not sent to the server. They are only echoed as arg1 and arg2
        // under what 1, and obj holds whatever data the response carries.
        mModel.cancelFollowUser(activeId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<Object> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=1;
                        msg.arg1=position;
                        msg.arg2=type;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }

    /**
     * 关注动态发布者
     */
    public void followUser(Message msg, String activeId,int position,int type) {
        // Mirrors cancelFollowUser but reports under what 2, so the view can tell a follow from an
        // unfollow that used the same position and type.
        mModel.followUser(activeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<Object> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=2;
                        msg.arg1=position;
                        msg.arg2=type;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }


    /**
     * 获取活动的评论列表
     */
    public void findActiveComment(Message msg, String activeId,String page,String pageSize) {
        // page and pageSize are already strings and pass through unconverted. The comment list
        // comes back as obj under what 3.
        mModel.findActiveComment(activeId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseBean<List<DynamicMessageBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<List<DynamicMessageBean>> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=3;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }



    /**
     * 发表留言
     */
    public void sendcomment(Message msg, String dyId, String msgContent) {
        // The created comment is returned as a DynamicMessageBean in obj under what 4.
        mModel.sendcomment(dyId,msgContent)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<DynamicMessageBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<DynamicMessageBean> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=4;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }



    /**
     * 发表回复
     */
    public void sendreply(Message msg, String activeId, String commentId, String replyContent, String replyToId, int position, int type,int pageNum,int headerID) {
        // Only the four strings reach the server. position, type, pageNum and headerID are echoed
        // in arg1 to arg4 under what 5; for example, position 2, type 1, pageNum 3 and headerID 7
        // come back as arg1 2, arg2 1, arg3 3 and arg4 7, with the new ReplyListBean in obj.
        mModel.sendreply(activeId, commentId, replyContent, replyToId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ReplyListBean >>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<ReplyListBean > subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=5;
                        msg.arg1=position;
                        msg.arg2=type;
                        msg.arg3=pageNum;
                        msg.arg4=headerID;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }



    /**
     * 获取二级评论回复列表
     */
    public void findActiveReply(Message msg, String type,int pageNum, String activeId, int position, int id, int hasOneItem) {
        // pageNum is turned into text for the call (page 2 is sent as "2") and is passed between
        // type and activeId. The int pageNum is echoed in arg3, alongside position, id and
        // hasOneItem in arg1, arg2 and arg4, under what 6.
        mModel.findActiveReply(type,pageNum+"",activeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ReplyListBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<List<ReplyListBean>> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=6;
                        msg.arg1=position;
                        msg.arg2=id;
                        msg.arg3=pageNum;
                        msg.arg4=hasOneItem;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }



    /**
     * 点赞动态评论
     */
    public void addActiveCommentLike(Message msg, String type,int isAdd, String activeId, int position) {
        // isAdd is sent as text (1 becomes "1") and is also echoed as arg1 with position as arg2.
        // On success obj is the server's message, not data, under what 7.
        mModel.addActiveCommentLike(type,isAdd+"",activeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<Object> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=7;
                        msg.arg1=isAdd;
                        msg.arg2=position;
                        msg.obj=subjectBaseBean.getMsg();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }



    /**
     * 删除评论
     */
    public void delcomment(Message msg, int activeId,int position,int type) {
        // The int id is converted for the call (57 is sent as "57"). On success, position and type
        // come back in arg1 and arg2 and the server's message in obj under what 8.
        mModel.delcomment(activeId+"")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<Object> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=8;
                        msg.arg1=position;
                        msg.arg2=type;
                        msg.obj=subjectBaseBean.getMsg();
                        msg.handleMessageToTargetUnrecycle();
                    }else{
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });

    }



    public void share(Message msg, String targetId, String url) {
        mModel.share("2", targetId, url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> baseBean) {
                // Only a successful response is acted on. With isSuccess false nothing reaches the
                // view apart from hideLoading in doFinally, and the response data goes out as obj
                // under what 9.
                if (baseBean.isSuccess()) {
                    msg.what =9;
                    msg.obj = baseBean.getData();
                    msg.handleMessageToTargetUnrecycle();
                }
            }
        });

    }


    /**
     * 点赞开团
     */
    public void addActiveLike(Message msg, String groupBuyId, String activeId, int type, String createId) {
        // type is sent as text (1 becomes "1") and echoed only in arg2. arg1 is not set here, so
        // it keeps whatever value the Message already held.
        mModel.addActiveLike(groupBuyId,activeId,type+"",createId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<Object>  subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=10;
                        msg.arg2=type;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler after the base class teardown. Each request method passes it to
        // a new subscriber, so requests depend on running before this.
        this.mErrorHandler = null;
    }
}
