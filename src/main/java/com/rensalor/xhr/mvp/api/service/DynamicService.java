/*
 * Covers the community feed and goods search: likes, posting, changing state, deleting and
 * fetching posts, paged searches for users, fans, topics, posts and goods, report reasons and
 * adding goods to the cart. Most calls post form fields under the Post domain header;
 * getXhrActiveTopic, state and ReportReasonList are GETs of fixed .json paths under Get.
 * searchGoods, searchGoodsPoint, searchGoodsDumplings and addGoodsToShop each have a Global_Post
 * twin with identical fields, the dumplings one named globalGoodsDumplings, so a change to one
 * copy must be mirrored. Results with no typed payload are BaseBean of Object.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.entity.BindActiveDetailsBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.entity.ReportReasonListBean;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Parameter order differs between similar searches: searchGoods starts with content, while
 * searchGoodsPoint and searchGoodsDumplings start with pageNum, and since all are Strings a swap
 * compiles unnoticed. selectActiveListByAll has two overloads posting to one path, the longer
 * adding goodId. setState and SetState share the SetState endpoint but send id and state versus
 * content and pageNum; only setState's path has a leading slash, which Retrofit resolves from the
 * host root instead of the base URL's path. The int state and type of releaseActive go out as
 * decimal text.
 */
public interface DynamicService {

    //新增点赞
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/active/appinterface/addActiveLike")
    Observable<BaseBean<Object>> addActiveLike(@Field("activeId") String activeId,
                                               @Field("activeType") String activeType,
                                               @Field("likeType") String likeType,
                                               @Field("likeId") String likeId);


    //搜索商品 获取商品分页信息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/searchGoods")
    Observable<BaseBean<List<GoodSearchBean>>> searchGoods(
            @Field("content") String content,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("orderBy") String orderBy,
            @Field("label") String label,//3：附近商品
            @Field("categoryId") String categoryId
    );


    //国内搜索商品 获取商品分页信息
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/searchGoods")
    Observable<BaseBean<List<GoodSearchBean>>> globalSearchGoods(
            @Field("content") String content,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("orderBy") String orderBy,
            @Field("label") String label,//3：附近商品
            @Field("categoryId") String categoryId
    );

    //搜索积分商品 获取商品分页信息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/searchGoodsPoint")
    Observable<BaseBean<List<GoodSearchBean>>> searchGoodsPoint(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("content") String content,
            @Field("orderBy") String orderBy
    );

    //积分商场中获取可使用饺子的商品
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/searchGoodsDumplings")
    Observable<BaseBean<List<GoodSearchBean>>> searchGoodsDumplings(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("content") String content,
            @Field("orderBy") String orderBy
    );


    //国内积分商场中获取可使用饺子的商品
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/searchGoodsDumplings")
    Observable<BaseBean<List<GoodSearchBean>>> globalGoodsDumplings(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("content") String content,
            @Field("orderBy") String orderBy
    );

    //获取活动话题
    @Headers("Domain-Name:Get")
    @GET("interface/active/getXhrActiveTopic/1.json")
    Observable<BaseBean<List<XhrActiveTopicBean>>> getXhrActiveTopic();

    //获取全部动态事情
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/active/appinterface/selectActiveListByAll")
    Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(
            @Field("pageNum") String pageNum,                               //第几页
            @Field("pageSize") String pageSize,                              //每页行书
            @Field("attention") String attention,
            @Field("content") String content,                               //根据文字搜索
            @Field("topic") String topic,                                   //根据话题搜索
            @Field("likeUserId") String likeUserId,                             //用户ID 获取点赞数和踩次
            @Field("userId") String userId,                                 //动态发表者ID
            @Field("goods") String goods
    );

    //获取全部动态事情（按商品ID）
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/active/appinterface/selectActiveListByAll")
    Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(
            @Field("pageNum") String pageNum,                               //第几页
            @Field("pageSize") String pageSize,                              //每页行书
            @Field("attention") String attention,
            @Field("content") String content,                               //根据文字搜索
            @Field("topic") String topic,                                   //根据话题搜索
            @Field("likeUserId") String likeUserId,                             //用户ID 获取点赞数和踩次
            @Field("userId") String userId,                                 //动态发表者ID
            @Field("goods") String goods,
            @Field("goodId") String goodId                                 //商品ID
    );


    //转播信息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/active/appinterface/SetState")
    Observable<BaseBean<Object>> setState(@Field("id") String id,
                                          @Field("state") String state
    );

    //按内容设置状态
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("active/appinterface/SetState")
    Observable<BaseBean<Object>> SetState(@Field("content") String content,
                                          @Field("pageNum") String pageNum
    );


    //新增社区动态
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/active/appinterface/releaseActive")
    Observable<BaseBean<Object>> releaseActive(@Field("activeName") String activeName,
                                               @Field("activeContent") String activeContent,
                                               @Field("activePics") String activePics,
                                               @Field("activeCover") String activeCover,
                                               @Field("activeTopic") String activeTopic,
                                               @Field("activeGoods") String activeGoods,
                                               @Field("state") int state,//是否草稿 1 不是 2是
                                               @Field("type") int type         //1 活动 2短视频
    );



    //删除已发布动态
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("active/appinterface/deleteActive")
    Observable<BaseBean<Object>> deleteActive(@Field("id") String id);


    //获取已发布动态根据ID
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("active/appinterface/findActiveDetails")
    Observable<BaseBean<BindActiveDetailsBean>> findActiveDetails(@Field("id") String id);

    //已发布动态修改状态
    @GET("interface/active/activeState/state.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<Object>> state();

    //获取后台举报事由
    @GET("interface/system/Report_reasonList.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<List<ReportReasonListBean>>> ReportReasonList();


    //我的关注和粉丝-----用户搜索
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/searchUser")
    Observable<BaseBean<List<AnotherBean>>> searchUser(@Field("content") String content,
                                                       @Field("pageNum") String pageNum,
                                                       @Field("pageSize") String pageSize
                                                       );




    //我的粉丝
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/searchMyFans")
    Observable<BaseBean<List<AnotherBean>>> searchMyFans(@Field("pageNum") String pageNum,
                                                         @Field("pageSize") String pageSize,
                                                         @Field("userId") String userId);


    //关注话题
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("active/appinterface/searchTopic")
    Observable<BaseBean<Object>> searchTopic(@Field("content") String content,
                                             @Field("pageNum") String pageNum,
                                             @Field("pageSize") String pageSize
                                             );




    //搜索动态
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("active/appinterface/searchActive")
    Observable<BaseBean<Object>> searchActive(@Field("content") String content,
                                              @Field("pageNum") String pageNum,
                                              @Field("pageSize") String pageSize
                                              );


    //国内搜索积分商品
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/searchGoodsPoint")
    Observable<BaseBean<List<GoodSearchBean>>> globalSearchGoodsPoint(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("content") String content,
            @Field("orderBy") String orderBy
    );


    //动态加入购物车
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("/goods/appinterface/addGoodsToShop")
    Observable<BaseBean<Object>> addGoodsToShop(@Field("goodId") String goodId);

    //国内动态加入购物车
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("/goods/appinterface/addGoodsToShop")
    Observable<BaseBean<Object>> globalAddGoodsToShop(@Field("goodId") String goodId);

}
