/*
 * Posts and reads user messages, replies to them and order comments. Paging fields here are
 * Strings, unlike the int paging in the bill service, so callers convert page numbers themselves.
 * Only addComment and searchMyOrderComment have a Global_Post twin; the message and reply calls
 * exist for the Post domain alone.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.baseEntiy.UsercommentBean;
import com.rensalor.xhr.mvp.entity.CommentBean;
import com.rensalor.xhr.mvp.entity.MessageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both addComment paths start with a slash, and Retrofit resolves such a path against the host
 * root, dropping any path segment the base URL carries, whereas the other paths here are appended
 * to the base URL's path. sumbitcomment takes the comment text and three String ids positionally,
 * so their order must match the declaration. messageisopen sends one field and reads no typed
 * result.
 */
public interface CommentsService {
    //添加用户留言
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/sumbitmessage")
    Observable<BaseBean<MessageBean>> sumbitmessage(@Field("comment") String comment, @Field("messageid") String messageid);

    //查询用户留言回复
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/selectReply")
    Observable<BaseBean<List<UsercommentBean>>> selectReply(@Field("parentId") String parentId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    //留言回复
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/sumbitcomment")
    Observable<BaseBean<UsercommentBean>> sumbitcomment(@Field("comment") String comment, @Field("messageid") String messageid, @Field("commentuserid") String commentuserid, @Field("messageuserid") String messageuserid);

    //获取用户消息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/messageList")
    Observable<BaseBean<List<MessageBean>>> messageList(@Field("userId") String userId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);


    //提交评论和评分信息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/order/appinterface/addComment")
    Observable<BaseBean<Object>> addComment(@Field("orderId") String orderId, @Field("comments") String comments);


    //国内提交评论和评分信息
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("/order/appinterface/addComment")
    Observable<BaseBean<Object>> globalAddComment(@Field("orderId") String orderId, @Field("comments") String comments);

    //修改消息是否设置已读
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/messageisopen")
    Observable<BaseBean<Object>> messageisopen(@Field("messageIsopen") String messageIsopen);


    //评论列表
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/searchMyOrderComment")
    Observable<BaseBean<List<CommentBean>>> searchMyOrderComment(@Field("pageNum") String pageNum,@Field("pageSize") String pageSize);


    //国内评论列表
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/searchMyOrderComment")
    Observable<BaseBean<List<CommentBean>>> globalSearchMyOrderComment(@Field("pageNum") String pageNum,@Field("pageSize") String pageSize);

}
