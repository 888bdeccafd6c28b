/*
 * Presenter for a personal message and comment screen. Each public method sends one request
 * through PersonalCenterMessageRepository and reports the outcome to the view that owns the passed
 * Message. Every request runs on the io scheduler, shows loading when subscribed, hides it when
 * the stream ends, and delivers results on the main thread. On success it writes a what code from
 * 0 to 7 into msg, along with ints in arg1 to arg4 that echo caller context such as list
 * positions. A response whose isSuccess is false only shows its message text, and stream errors go
 * to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.baseEntiy.UsercommentBean;
import com.rensalor.xhr.mvp.entity.MessageBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.model.PersonalCenterMessageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PersonalCenterMessagePresenter extends BasePresenter<PersonalCenterMessageRepository> {
    /**
     * Error handler taken from the AppComponent; each request passes it to its
     * ErrorHandleSubscriber, so network and parse failures are reported there rather than in
     * onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Builds the repository through the app's repository manager and hands it to BasePresenter,
     * which exposes it as mModel for every request method below.
     */
    public PersonalCenterMessagePresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PersonalCenterMessageRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }

    /**
     * Sends groupId to the repository; on success it replies with what 0 and the server's message
     * text rather than any data.
     */
    public void messageisopen(final Message msg, String groupId) {
        // Subscription travels upward through the chain. The lower subscribeOn(mainThread)
        // therefore makes doOnSubscribe run on the main thread, and the upper subscribeOn(io) then
        // moves the request itself onto the io scheduler, while observeOn(mainThread) brings
        // onNext and doFinally back to the main thread. RetryWithDelay takes a retry count and a
        // delay in seconds, so with a count of 0 a failure goes straight on to the subscriber.
        mModel.messageisopen(groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so its teardown can dispose a
                    // request still in flight.
                    addDispose(disposable);
                    // Runs on the main thread because of the subscribeOn(mainThread) below it;
                    // doFinally pairs this with hideLoading on completion, error or disposal.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        // A response that arrives but reports failure is not a stream error: only
                        // its text is shown and the target's handler is not called.
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the message list for the given user, shop and superadministratorsId; success replies
     * with what 1.
     */
    public void messageList(final Message msg, String userId, String shopId, String superadministratorsId) {
        mModel.messageList(userId, shopId, superadministratorsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MessageBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 1;
                            // obj is typed Object, so the receiving handler has to cast it back to
                            // List<MessageBean>.
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Loads one page of replies to a comment. pageNum is sent as text, so page 2 becomes "2",
     * while pageSize is already a String. position, moreCommentPage and headerID are not sent;
     * they only travel back in the reply message.
     */
    public void selectReply(final Message msg, String commentId, int pageNum, String pageSize, int position, int moreCommentPage, int headerID) {
        mModel.selectReply(commentId, pageNum + "", pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<UsercommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<UsercommentBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // what 2 marks a reply page; the four args carry position,
                            // moreCommentPage, pageNum and headerID unchanged, so the handler can
                            // match the page to the request that asked for it.
                            msg.what = 2;
                            msg.arg1 = position;
                            msg.arg2 = moreCommentPage;
                            msg.arg3 = pageNum;
                            msg.arg4 = headerID;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a new message for userId; success replies with what 3 and the created MessageBean.
     */
    public void sumbitmessage(final Message msg, String userId, String content) {
        mModel.sumbitmessage(userId, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 3;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a comment through the repository with commentId, content and to_id; the four ints are
     * kept only for the reply message.
     */
    public void sumbitcomment(final Message msg, String userId, String commentId, String content, String to_id, int position, int isCommentHead, int moreCommentPage, int headerID) {
        mModel.sumbitcomment(userId, commentId, content, to_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<UsercommentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<UsercommentBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            // what 4 marks a posted comment. Here arg2 carries isCommentHead and
                            // arg3 moreCommentPage, a different slot order from the what 2 reply
                            // in selectReply.
                            msg.what = 4;
                            msg.arg1 = position;
                            msg.arg2 = isCommentHead;
                            msg.arg3 = moreCommentPage;
                            msg.arg4 = headerID;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a like through the repository's addCommentLike with likeType as text, so 1 becomes
     * "1"; success replies with what 5.
     */
    public void addActiveCommentLike(final Message msg, String userId, int likeType, String objectid, int position) {
        mModel.addCommentLike(userId, likeType + "", objectid)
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
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 5;
                            // arg1 echoes likeType and arg2 the list position; obj is the server
                            // message, not data.
                            msg.arg1 = likeType;
                            msg.arg2 = position;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes a message by its numeric id, converted to text for the request; position and Isreply
     * only travel back in the reply, under what 6.
     */
    public void deletemessage(final Message msg, int messageId, int position, int Isreply) {
        mModel.deletemessage(messageId + "")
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
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 6;
                            msg.arg1 = position;
                            msg.arg2 = Isreply;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the personal homepage for userId; success replies with what 7 and the
     * PersonalHomepageBean.
     */
    public void personalHomepage(final Message msg, String userId) {
        mModel.personalHomepage(userId)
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
                    public void onNext(BaseBean<PersonalHomepageBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 7;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, which is where disposables registered through addDispose are
        // released, and only then is the handler reference dropped.
        super.onDestroy();
        mErrorHandler = null;

    }
}
