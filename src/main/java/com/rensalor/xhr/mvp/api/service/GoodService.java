/*
 * Declares the product-side HTTP endpoints as Retrofit methods: collections, product detail
 * variants, buyer shows, promotions such as bargaining and group buying, comments, coupons, cart
 * and sharing. Each method returns an RxJava Observable of BaseBean wrapping the decoded payload.
 * No request is sent until that Observable is subscribed, and every subscription issues a fresh
 * call. Static data is read with GET from .json paths, some built from a @Path id, while actions
 * use POST with form-encoded @Field values. Most calls carry a Domain-Name header of Get or Post,
 * and the methods prefixed global reuse the same paths but are tagged Global_Get or Global_Post
 * instead.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AddBargainBean;
import com.rensalor.xhr.mvp.entity.AllMatterBean;
import com.rensalor.xhr.mvp.entity.BargainInfoBean;
import com.rensalor.xhr.mvp.entity.CouponGoodBean;
import com.rensalor.xhr.mvp.entity.GoodCommentBean;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.entity.IngPInBean;
import com.rensalor.xhr.mvp.entity.InitBargainBean;
import com.rensalor.xhr.mvp.entity.MyCouponBean;
import com.rensalor.xhr.mvp.entity.MyGroupBuyDetailBean;
import com.rensalor.xhr.mvp.entity.PinResultBean;
import com.rensalor.xhr.mvp.entity.PreGoodDetailBean;
import com.rensalor.xhr.mvp.entity.PreSaleHomeBean;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * ================================================
 *
 * Description:商品相关接口
 *
 * ================================================
 */
public interface GoodService {


    /**
     * Posts a form with id and type to add a collection entry. Retrofit form-encodes both strings
     * and drops any field whose value is null, so a null type sends only id. The Global_Post
     * methods below post to the same path with the same two fields.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/addCollection")
    Observable<BaseBean<Object>> addCollection(@Field("id") String id,
                                               @Field("type") String type);


    /**
     * 国内国际-收藏
     */
    @Headers({"Domain-Name:Global_Post"})
    @FormUrlEncoded
    @POST("goods/appinterface/addCollection")
    Observable<BaseBean<Object>> globalAddCollection(@Field("id") String id,
                                               @Field("type") String type);

    /**
     * 国内国际-收藏
     */
    @Headers({"Domain-Name:Global_Post"})
    @FormUrlEncoded
    @POST("goods/appinterface/addCollection")
    Observable<BaseBean<Object>> addGlobalCollection(@Field("id") String id,
                                               @Field("type") String type);



    /**
     * Fetches the hot-selling list as a static .json resource with no parameters, so every call
     * requests the same URL under the Get domain key.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/bestGoods/bestGoodsList.json")
    Observable<BaseBean<GoodRecommendBean>> bestGoodsList();



    /**
     * 国内国际-获取热销商品列表
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("interface/goods/bestGoods/bestGoodsList.json")
    Observable<BaseBean<GoodRecommendBean>> globalBestGoodsList();


    /**
     * Removes a collection entry by id alone. Unlike addCollection, no type field is sent.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/delCollection")
    Observable<BaseBean<Object>> delCollection(@Field("id") String id);

    /**
     * 国内国际-取消收藏
     */
    @Headers({"Domain-Name:Global_Post"})
    @FormUrlEncoded
    @POST("goods/appinterface/delCollection")
    Observable<BaseBean<Object>> globalDelCollection(@Field("id") String id);

    /**
     * Substitutes id into the {id} segment, and Retrofit URL-encodes the value, so an id of 12
     * requests interface/goods/goodsDetails/12.json. A null id makes Retrofit reject the call,
     * because path parameters may not be null. goodsDumplings and pointGoodsDetails decode into
     * the same GoodDetailBean from their own folders.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/goodsDetails/{id}.json")
    Observable<BaseBean<GoodDetailBean>> goodsDetails(@Path("id") String id);


    /**
     * 国内国际-商品详情
     * @return
     */
    @Headers({"Domain-Name:Global_Get"})
    @GET("interface/goods/goodsDetails/{id}.json")
    Observable<BaseBean<GoodDetailBean>> globalGoodsDetails(@Path("id") String id);

    /**
     * 孕宝孕币商品详情页
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goodsDumplings/goodsDetails/{id}.json")
    Observable<BaseBean<GoodDetailBean>> goodsDumplings(@Path("id") String id);


    /**
     * 积分商城商品详情
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goodsPoint/goodsDetails/{id}.json")
    Observable<BaseBean<GoodDetailBean>> pointGoodsDetails(@Path("id") String id);

    /**
     * Pages through buyer shows for one good. pageNum and pageSize travel as form text, so the
     * caller formats them itself, for example String.valueOf(2) becoming "2". Note that the paging
     * fields come before goodId here.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/allMatter")
    Observable<BaseBean<List<AllMatterBean>>> allMatter(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("goodId") String goodId);


    /**
     * 国内国际-读取所有买家秀
     */
    @Headers({"Domain-Name:Global_Post"})
    @FormUrlEncoded
    @POST("goods/appinterface/allMatter")
    Observable<BaseBean<List<AllMatterBean>>> globalAllMatter(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("goodId") String goodId);



    /**
     * Loads a bargain-promotion detail by id into PreGoodDetailBean. This is the same type
     * returned by miaoshaDetails, pintuanDetails and preSaleDetails, and only the folder in the
     * path differs between the four.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/kanjiaDetails/{id}.json")
    Observable<BaseBean<PreGoodDetailBean>> kanjiaDetails(@Path("id") String id);


    /**
     * 获取预售首页数据
     * @param type           1 秒杀分类页面数据 2 砍价分类页面数据 3拼团分类页面数据 4预售分类页面数据
     * @param brandId        品牌Id（不是非必填 默认值 000）
     * @param orderBy        1 人气最高 2 最新发布  3 最多折扣
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/promotionHome")
    Observable<BaseBean<PreSaleHomeBean>> preSaleHome(@Field("type") String type,
                                                      @Field("brandId") String brandId,
                                                      @Field("orderBy") String orderBy);


    /**
     * Flash-sale detail, using the same id-to-path substitution and response type as
     * kanjiaDetails, under the miaoshaDetails folder.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/miaoshaDetails/{id}.json")
    Observable<BaseBean<PreGoodDetailBean>> miaoshaDetails(@Path("id") String id);



    /**
     * Group-buy detail by id, returned as PreGoodDetailBean like the other promotion detail calls.
     * The group-buy actions below take promotion ids as form fields instead of a path segment.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/goods/pintuanDetails/{id}.json")
    Observable<BaseBean<PreGoodDetailBean>> pintuanDetails(@Path("id") String id);


    /**
     * 获取预售商品详情
     * @param id
     * @return
     */
    @Headers({"Domain-Name:Get"})
    @GET("interface/goods/yushouDetails/{id}.json")
    Observable<BaseBean<PreGoodDetailBean>> preSaleDetails(@Path("id") String id);


    /**
     * The path ends in V2, unlike initGroupBuy, although both post a salesPromotionGoodId and
     * decode into InitBargainBean.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/initBargain/V2")
    Observable<BaseBean<InitBargainBean>> initBargain(@Field("salesPromotionGoodId") String salesPromotionGoodId);

    /**
     * Posts the same salesPromotionGoodId field as initBargain and decodes into the same
     * InitBargainBean, but to the initGroupBuy path.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/initGroupBuy")
    Observable<BaseBean<InitBargainBean>> initGroupBuy(@Field("salesPromotionGoodId") String salesPromotionGoodId);


    /**
     * Posts against an initiated promotion, identified by salesPromotionInitiateId rather than the
     * goods id that initBargain takes. The result decodes into AddBargainBean.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/addBargain")
    Observable<BaseBean<AddBargainBean>> addBargain(@Field("salesPromotionInitiateId") String salesPromotionInitiateId);

    /**
     * Reads bargain state for a promotion id together with a startUserId. Both are form strings,
     * and Retrofit leaves either one out of the body if it is null.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/getBargainInfo")
    Observable<BaseBean<BargainInfoBean>> getBargainInfo(@Field("id") String id,
                                                         @Field("startUserId") String startUserId);



    /**
     * Lists group buys for a promotion good, each decoded as an IngPInBean. The field is named
     * promotionGoodsId, which differs from the salesPromotionGoodId used by initGroupBuy, so the
     * names must be kept exactly as the server expects.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/groupBuyByGoodsId")
    Observable<BaseBean<List<IngPInBean>>> groupBuyByGoodsId(@Field("promotionGoodsId") String promotionGoodsId);


    /**
     * Fetches the group-booking rules as an HtmlBean from a static agreement file. It takes no
     * parameters, so each call requests the same URL.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/agreement/group_booking_rules.json")
    Observable<BaseBean<HtmlBean>> group_booking_rules();

    /**
     * Pages product comments for one good. The parameter order here is goodId, pageNum, pageSize,
     * whereas allMatter takes the paging fields first, so arguments must be matched to each
     * signature.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/searchGoodsComment")
    Observable<BaseBean<List<GoodCommentBean>>> goodsCommentList(@Field("goodId") String goodId,
                                                                 @Field("pageNum") String pageNum,
                                                                 @Field("pageSize") String pageSize);

    /**
     * 国内国际-商品评价列表
     * @return
     */
    @Headers({"Domain-Name:Global_Post"})
    @FormUrlEncoded
    @POST("goods/appinterface/searchGoodsComment")
    Observable<BaseBean<List<GoodCommentBean>>> globalGoodsCommentList(@Field("goodId") String goodId,
                                                                 @Field("pageNum") String pageNum,
                                                                 @Field("pageSize") String pageSize);

    /**
     * Fetches the outcome of one group-buy initiation as a PinResultBean, keyed by
     * promotionInitiateId.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/groupBuyResult")
    Observable<BaseBean<PinResultBean>> groupBuyResult(@Field("promotionInitiateId") String promotionInitiateId);

    /**
     * The path segment GroupBuyDetail starts with a capital letter, and the field is
     * xhrSalesPromotionInitiateId. Both are sent exactly as written, so changing either spelling
     * changes the request the server receives.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/GroupBuyDetail")
    Observable<BaseBean<MyGroupBuyDetailBean>> groupBuyDetail(@Field("xhrSalesPromotionInitiateId") String xhrSalesPromotionInitiateId);


    /**
     * Invoice explanation page, fetched like the group-booking rules as a static agreement .json
     * decoded into HtmlBean.
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/agreement/invoice_description.json")
    Observable<BaseBean<HtmlBean>> invoiceDescription();


    /**
     *获取商品券列表
     * @param discount_id     优惠券id
     * @param pageNum        页码
     * @param pageSize       每页查询的条数
     * @param keyword        关键字 （关键字与排序 只能选填其一 不能同时使用）
     * @param orderBy       0 默认排序    1 价格由低到高 2 价格由高到低 3 销量升序  4 销量降序   如果order by 是3 和4  请把keyword也传 固定传递销量
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/searchDiscountGoods")
    Observable<BaseBean<List<CouponGoodBean>>> searchDiscountGoods(@Field("discount_id") String discount_id,
                                                                   @Field("pageNum") String pageNum,
                                                                   @Field("pageSize") String pageSize,
                                                                   @Field("keyword") String keyword,
                                                                   @Field("orderBy") String orderBy);

    /**
     * 国内国际-获取商品券列表
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Global_Post"})
    @POST("goods/appinterface/searchDiscountGoods")
    Observable<BaseBean<List<CouponGoodBean>>> globalSearchDiscountGoods(@Field("discount_id") String discount_id,
                                                                         @Field("pageNum") String pageNum,
                                                                         @Field("pageSize") String pageSize,
                                                                         @Field("keyword") String keyword,
                                                                         @Field("orderBy") String orderBy);


    /**
     * 获取我的优惠卷列表
     * @param pageNum       第几页
     * @param pageSize      每页多少条
     * @param isUsed        1已使用 0 未使用
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/myDiscount")
    Observable<BaseBean<List<MyCouponBean>>> myDiscount(@Field("pageNum") String pageNum,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("isUsed") String isUsed);

    /**
     * 国内国际-获取我的优惠卷列表
     * @param pageNum       第几页
     * @param pageSize      每页多少条
     * @param isUsed        1已使用 0 未使用
     */
    @Headers({"Domain-Name:Global_Post"})
    @POST("goods/appinterface/myDiscount")
    @FormUrlEncoded
    Observable<BaseBean<List<MyCouponBean>>> globalMyDiscount(@Field("pageNum") String pageNum,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("isUsed") String isUsed);



    /**
     * 加入购物车
     * @param goodId       商品id
     * @param specId       商品规格id
     * @param count        商品数量
     * @param type        是否立即购买 1是 0否
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/addGoodCar")
    Observable<BaseBean<Object>> addGoodCar(@Field("goodId") String goodId,
                                            @Field("specId")String specId,
                                            @Field("count") String count,
                                            @Field("type")String type);


    /**
     * 分享商品
     * @param  id   商品id
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/shareGood")
    Observable<BaseBean<List<String>>> shareGood(@Field("goodid") String id);

    /**
     * 素材分享
     * @param type          类型 画面 hm视频 vd文字 wd二维码 qc链接 lk
     * @param content       转发文案
     * @param pageNum       页码
     * @param pageSize      添加
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("goods/appinterface/shareMaterial")
    Observable<BaseBean<ShopMetaierBean>> shareMaterial(@Field("type") String type,
                                                        @Field("content") String content,
                                                        @Field("pageNum") String pageNum,
                                                        @Field("pageSize") String pageSize);


    /**
     * 发现分享
     * @param shareId       素材详情id
     * @param type          类型 acticity 活动   recipdetail 菜谱详情
     * @param userId        用户id
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/share")
    Observable<BaseBean<Object>> share(@Field("type") String type,
                                                        @Field("shareId") String shareId,
                                                        @Field("userId") String userId);

    @Headers({"Domain-Name:Post"})
        @POST("system/appinterface/shareFriend")
    Observable<BaseBean<List<String>>> shareFriend();






















}
