/*
 * Groups message and comment requests for a personal center screen: listing, posting and deleting
 * messages, reading and posting comment replies, liking a comment and loading a personal homepage.
 * Message, reply and open-state calls go to CommentsService, while likes, message deletion and the
 * homepage go to MyService. Each service is fetched from the shared manager per call, and results
 * return as unsubscribed Observables.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.CommentsService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.baseEntiy.UsercommentBean;
import com.rensalor.xhr.mvp.entity.MessageBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PersonalCenterMessageRepository implements IModel {
    private IRepositoryManager mManager;

    public PersonalCenterMessageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseBean<Object>> messageisopen(String userId) {

        return mManager.createRetrofitService(CommentsService.class).messageisopen(userId);

    }

    /**
     * Page and pageSize arrive as Strings, so no numeric range is enforced before they reach the
     * service.
     */
    public Observable<BaseBean<List<MessageBean>>> messageList(String userId, String page, String pageSize) {

        return mManager.createRetrofitService(CommentsService.class).messageList(userId,  page,  pageSize);

    }

    public Observable<BaseBean<List<UsercommentBean>>> selectReply(String commentId, String page, String pageSize) {

        return mManager.createRetrofitService(CommentsService.class).selectReply(commentId,  page,  pageSize);

    }

    public Observable<BaseBean<MessageBean>> sumbitmessage( String userId, String userContent) {

        return mManager.createRetrofitService(CommentsService.class).sumbitmessage( userId,  userContent);

    }

    /**
     * All four Strings are forwarded by position. Because they share a type, swapping replyid and
     * commentId still compiles but sends mismatched values.
     */
    public Observable<BaseBean<UsercommentBean>> sumbitcomment(String commentId, String userId, String replyid, String userContent) {

        return mManager.createRetrofitService(CommentsService.class).sumbitcomment(commentId,  userId,  replyid,  userContent);

    }

    public Observable<BaseBean<Object>> addCommentLike(String commentId, String userId, String type) {

        return mManager.createRetrofitService(MyService.class).addCommentLike(commentId,  userId,  type);

    }

    /**
     * Only a userId is passed, so this request names the user rather than a single message.
     */
    public Observable<BaseBean<Object>> deletemessage( String userId) {

        return mManager.createRetrofitService(MyService.class).deletemessage(userId);

    }

    public Observable<BaseBean<PersonalHomepageBean>> personalHomepage(String nicknameId) {

        return mManager.createRetrofitService(MyService.class).personalHomepage(nicknameId);

    }

    @Override
    public void onDestroy() {

    }
}
