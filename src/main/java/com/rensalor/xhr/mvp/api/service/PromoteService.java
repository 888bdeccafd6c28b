/*
 * Retrofit calls for the promotion centre: two paged list queries that return List of PromoteBean,
 * a promoter-info lookup by userId, and two POSTs with no body, one for mentor contact data and
 * one for the direct promoter. A GET of a fixed notes JSON file completes the set. The POSTs use
 * the Post Domain-Name header and the GET uses Get. Each Observable sends its request only when it
 * is subscribed.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ContactteacherBean;
import com.rensalor.xhr.mvp.entity.PromoteBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.PromoterBean;
import com.rensalor.xhr.mvp.entity.PromotersInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PromoteService {

    /**
     * 获取推广列表
     *
     * @param userId   类型 (1: 我推广的好友)
     * @param pageNum
     * @param pageSize
     * @return Observable<BaseBean                               <                                       List                               <                                               PromoteBean>>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/getpromotelist")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<List<PromoteBean>>>
    getpromotelist(@Field("userId") String userId,
                   @Field("pageNum") int pageNum,
                   @Field("pageSize") int pageSize);


    /**
     * 用户推广员信息
     *
     * @param userId 用户id
     * @return Observable<BaseBean                               <                               PromotersInfoBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/selectPromotersInfo")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<PromotersInfoBean>> selectPromotersInfo(@Field("userId") String userId);


    /**
     * 根据sort 获取 相应的 list
     *
     * @param sort     传入参数sort 查询出 所有带有对应sort编码的用户
     * @param collationnum :1升序    0降序
     * @return Observable<BaseBean                               <                                                                               List                               <                                                                               PromoteBean>>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/selectimmediateList")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<List<PromoteBean>>> selectimmediateList(@Field("Sortnum") String sort,
                                                                @Field("collationnum") String collationnum,
                                                                @Field("pageNum") int pageNum,
                                                                @Field("pageSize") int pageSize);


    /**
     * 获取推广中心说明
     *
     * @return Observable<BaseBean                               <                               PromoteNotesBean>>
     */
    @GET("interface/agreement/promotional_notes.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<PromoteNotesBean>> promotional_notes();


    /**
     * 联系导师，获取导师信息
     *
     * @return Observable<BaseBean                               <                               ContactteacherBean>>
     */
    @POST("system/appinterface/contactteacher")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<ContactteacherBean>> contactteacher();


    /**
     * 获取我的直级推广员
     *
     * @return Observable<BaseBean                               <                               PromoterBean>>
     */
    @POST("system/appinterface/selectPromoter")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<PromoterBean>> selectPromotersInfo();


}
