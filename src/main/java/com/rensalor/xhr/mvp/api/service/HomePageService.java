/*
 * Declares the home-page endpoints: agreement pages, the home layout and themed product lists,
 * popular searches, splash adverts, member and overseas info, and personal Q&A submit, read and
 * delete. All of them return Observables of BaseBean and send nothing until subscribed. Static
 * content is read with GET from .json paths, while per-user queries and actions are POSTs,
 * form-encoded when they carry fields. Paths that begin with a slash resolve from the host root
 * rather than below the base URL's path, which changes the target whenever the base URL has a path
 * of its own.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ClassificationOfGoodsBean;
import com.rensalor.xhr.mvp.entity.FqBean;
import com.rensalor.xhr.mvp.entity.NewStarHomepageToOssBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.entity.PersonalqaBean;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;
import com.rensalor.xhr.mvp.entity.TransitionBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomePageService {


    /**
     * The leading slash makes Retrofit resolve this from the host root, so any path segment on the
     * base URL is dropped for this call.
     */
    @Headers({"Domain-Name:Get"})
        @GET("/interface/agreement/mall_introduced.json")
    Observable<BaseBean<WebBean>> appIntroduced();


    /**
     * Account-cancellation agreement text, also rooted at the host by its leading slash. It is
     * separate from LogInService.cancelAccount, which posts the cancellation itself.
     */
    @Headers({"Domain-Name:Get"})
        @GET("/interface/agreement/account_cancellation.json")
    Observable<BaseBean<WebBean>> cancelAccount();

    /**
     * 获取首页视图
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/homePage/homePageMap.json")
    Observable<BaseBean<XhrHomePageBean>> homePageMap();


    /**
     * 国内国际-获取首页视图
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("interface/goods/homePage/homePageMap.json")
    Observable<BaseBean<XhrHomePageBean>> globalHomePageMap();

    /**
     * 查询热门搜索(热销独家)
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/searches/popular_searches.json")
    Observable<BaseBean<List<PopularSearchesBean>>> popularSearches();

    /**
     * 国内国际-查询热门搜索
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("interface/searches/popular_searches.json")
    Observable<BaseBean<List<PopularSearchesBean>>> globalPopularSearches();

    /**
     * 获取分类商品
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/queryThemeInterface/{type}.json")
    Observable<BaseBean<List<ClassificationOfGoodsBean>>> ClassificationOfGoods(@Path("type") String type);


    /**
     * 国内国际-获取分类商品
     *
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("interface/goods/queryThemeInterface/{type}.json")
    Observable<BaseBean<List<ClassificationOfGoodsBean>>> globalClassificationOfGoods(@Path("type") String type);



    /**
     * 获取首页广告图片
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/system/adv/dev_shanping.json")
    Observable<BaseBean<List<TransitionBean>>> devShanping();

    /**
     * 获取我的会员等级
     *
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/agreement/membership_hierarchy.json")
    Observable<BaseBean<WebBean>> membership();

    /**
     * Static agreement page decoded into WebBean, in the same way as appIntroduced and membership.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/agreement/special_xinhongren_micro_key.json")
    Observable<BaseBean<WebBean>> special();


    /**
     * POST with no fields, so no form body is built. It returns a single OverseasShopping object.
     */
    @Headers({"Domain-Name:Post"})
        @POST("system/appinterface/overseasShopping")
    Observable<BaseBean<OverseasShopping>> overseasShopping();


    /**
     * Lists Q&A questions as FqBean, the same type that fq returns from a static file. The leading
     * slash roots this path at the host.
     */
    @Headers({"Domain-Name:Post"})
        @POST("/system/appinterface/personalQaquestion")
    Observable<BaseBean<List<FqBean>>> personalQaquestion();


    /**
     * Submits a question with all of its images packed into a single imageList string, whose
     * format is left to the caller.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/sumbitpersonalQa")
    Observable<BaseBean<Object>> sumbitpersonalQa(@Field("question") String question,
                                                  @Field("imageList") String imageList);

    /**
     * Fetches home data for the type substituted into the path, so a type of "1" requests
     * newStarHomepageToOss/1.json.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/newStarHomepageToOss/{type}.json")
    Observable<BaseBean<NewStarHomepageToOssBean>> newStarHomepageToOss(@Path("type") String type);


    /**
     * The path is fixed to 1.json, so unlike newStarHomepageToOss, no type can be chosen.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/fq/1.json")
    Observable<BaseBean<List<FqBean>>> fq();


    /**
     * Reads one Q&A entry by id into a PersonalqaBean.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/personalqa")
    Observable<BaseBean<PersonalqaBean>> personalqa(@Field("id") String id);


    /**
     * Deletes a Q&A entry by id. The payload decodes as an untyped Object.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/delpersonalqa")
    Observable<BaseBean<Object>> delpersonalqa(@Field("id") String id);

    /**
     * 国内国际-获取平台介绍
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("/interface/agreement/mall_introduced.json")
    Observable<BaseBean<WebBean>> globalAppIntroduced();
}
