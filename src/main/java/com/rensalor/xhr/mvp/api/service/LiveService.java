/*
 * Declares live-streaming endpoints: static .json lists of all, live and replay streams, the
 * anchor application page and request, and content reporting with its reason list. Lists are GETs
 * under Domain-Name Get, actions are POSTs under Post, and reportsumbit is the only call that
 * sends form fields.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.entity.LiveapplicationBean;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * ================================================
 *
 * Description: 视频直播相关
 *
 * ================================================
 */
public interface LiveService {

    /**
     * 获取直播列表
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/active/liveList.json")
    Observable<BaseBean<List<LiveListBean>>> getLiveList();

    /**
     * 获取直播首页列表
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/active/liveList_live.json")
    Observable<BaseBean<List<LiveListBean>>> getLiveHomeList();

    /**
     * 获取直播回放列表
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/active/liveList_notlive.json")
    Observable<BaseBean<List<LiveListBean>>> getLivePlayList();

    /**
     * 获取直播申请页面配置
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @POST("system/appinterface/Liveapplication")
    Observable<BaseBean<LiveapplicationBean>> liveapplication();

    /**
     * 用户申请成为主播
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @POST("active/appinterface/liveApply")
    Observable<BaseBean<Object>> liveApply();


    /**
     * Fetches the report reasons as a list. reportsumbit takes an int reason alongside the id
     * being reported.
     */
    @GET("interface/system/Report_reasonList.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<List<XhrReportReasonListBean>>> reportReasonList();


    /**
     * Retrofit writes the List once per element, so two images give imgList=a&imgList=b, and an
     * empty list adds no imgList pair. The int id and reason are sent as decimal text.
     */
    @Headers({"Domain-Name:Post"})
    @FormUrlEncoded
    @POST("system/appinterface/reportsumbit")
    Observable<BaseBean<Object>> reportsumbit(@Field("imgList") List<String> imgList,
                                          @Field("id") int id,
                                          @Field("reason") int reason,
                                          @Field("content") String content,
                                          @Field("type") String type);


}
