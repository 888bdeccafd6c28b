/*
 * Gathers the network calls for a single active identified by activeId: its details, its comments
 * and nested replies, likes, following or unfollowing a user, deleting a comment and sharing. The
 * calls are split across three Retrofit services, DynamicService, MyService and GoodService, each
 * fetched from the injected repository manager per call. The only state kept is the manager. Each
 * Observable is returned unsubscribed, so a request starts only when the caller subscribes.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMessageBean;
import com.rensalor.xhr.mvp.baseEntiy.ReplyListBean;
import com.rensalor.xhr.mvp.entity.BindActiveDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicDetailsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Loads only the active's details. Its comments come through findActiveComment, so the detail
     * bean and the comment pages arrive as independent requests.
     */
    public Observable<BaseBean<BindActiveDetailsBean>> findActiveDetails(String activeId) {
        return mManager.createRetrofitService(DynamicService.class).findActiveDetails(activeId);
    }

    public Observable<BaseBean<Object>> cancelFollowUser(String followUserId) {
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(followUserId);
    }

    /**
     * followUser and cancelFollowUser take the same followUserId. They differ only in which
     * MyService method they call.
     */
    public Observable<BaseBean<Object>> followUser(String followUserId) {
        return mManager.createRetrofitService(MyService.class).followUser(followUserId);
    }

    public Observable<BaseBean<List<DynamicMessageBean>>> findActiveComment(String activeId, String pageNum, String pageSize) {
        return mManager.createRetrofitService(MyService.class).findActiveComment(activeId,pageNum, pageSize);
    }

    /**
     * Returns the created comment as a DynamicMessageBean, which is the same element type that
     * findActiveComment returns in its pages.
     */
    public Observable<BaseBean<DynamicMessageBean>> sendcomment(String activeId, String content) {
        return mManager.createRetrofitService(MyService.class).sendcomment(activeId,content);
    }

    /**
     * A reply is identified by the comment id plus atUserId and activeId. The returned
     * ReplyListBean has the same element type that findActiveReply pages through.
     */
    public Observable<BaseBean<ReplyListBean>> sendreply(String id, String atUserId, String content, String activeId) {
        return mManager.createRetrofitService(MyService.class).sendreply(id, atUserId, content, activeId);
    }

    public Observable<BaseBean<List<ReplyListBean>>> findActiveReply(String commentId, String pageNum, String pageSize) {
        return mManager.createRetrofitService(MyService.class).findActiveReply(commentId,pageNum,pageSize);
    }

    public Observable<BaseBean<Object>> addActiveCommentLike(String id, String activeId, String operation) {
        return mManager.createRetrofitService(MyService.class).addActiveCommentLike(id, activeId, operation);
    }

    /**
     * Deletes a comment by its id alone; the activeId is not sent with it.
     */
    public Observable<BaseBean<Object>> delcomment(String id) {
        return mManager.createRetrofitService(MyService.class).delcomment(id);
    }

    /**
     * Sharing goes through GoodService's share endpoint, with the same three arguments the
     * group-buy detail repository sends.
     */
    public Observable<BaseBean<Object>> share(String userId, String shareType, String targetId) {
        return mManager.createRetrofitService(GoodService.class).share(userId, shareType, targetId);
    }

    /**
     * Forwards activeId, operation, type and userId positionally to DynamicService, so they must
     * line up with that service signature.
     */
    public Observable<BaseBean<Object>> addActiveLike(String activeId, String operation, String type, String userId) {
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(activeId, operation,type,  userId);
    }
}
