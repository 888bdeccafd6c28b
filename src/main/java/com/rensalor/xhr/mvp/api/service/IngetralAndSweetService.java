/*
 * Declares the points-mall and sweet-coin endpoints: store home lists, balances, detail histories,
 * sign-in and a points-good detail. Every call is a POST tagged with Domain-Name Post. Most send
 * no fields, and pointDetail is the only one that form-encodes values.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyPointBean;
import com.rensalor.xhr.mvp.entity.MyPointDetailBean;
import com.rensalor.xhr.mvp.entity.MySignInBean;
import com.rensalor.xhr.mvp.entity.MySweetBean;
import com.rensalor.xhr.mvp.entity.MySweetDetailBean;
import com.rensalor.xhr.mvp.entity.PointShopBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * ================================================
 *
 * Description: 积分&孕币
 *
 * ================================================
 */
public interface IngetralAndSweetService {

    /**
     * 积分商城的商品列表
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @POST("goods/appinterface/selectGoodsPointHome")
    Observable<BaseBean<PointShopBean>>selectGoodsPointHome();

    /**
     * POST with no fields. The sweet-coin history comes back as one MySweetDetailBean with no
     * paging, unlike pointDetail.
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/sweetDetail")
    Observable<BaseBean<MySweetDetailBean>>sweetDetail();

    /**
     * Sign-in carries no fields at all, and the result decodes into MySignInBean.
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/signIn")
    Observable<BaseBean<MySignInBean>>signIn();

    /**
     * 孕币的商品列表
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @POST("goods/appinterface/selectGoodsDumplingsHome")
    Observable<BaseBean<PointShopBean>>selectGoodsDumplingsHome();


    /**
     * Sweet-coin balance, posted without fields and decoded into MySweetBean.
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/mySweet")
    Observable<BaseBean<MySweetBean>>mySweet();



    /**
     * Points balance, posted without fields and decoded into MyPointBean.
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/myPoint")
    Observable<BaseBean<MyPointBean>>myPoint();

    /**
     * pageNum and pageSize are ints, which Retrofit writes as decimal text, so 1 and 20 are sent
     * as pageNum=1&pageSize=20.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/pointDetail")
    Observable<BaseBean<MyPointDetailBean>>pointDetail(@Field("pageNum") int pageNum,
                                                       @Field("pageSize") int pageSize);


    /**
     * Requests the same points-good detail path that GoodService.pointGoodsDetails fetches by GET.
     * Here it is sent by POST with no form body, and the result is an untyped Object.
     */
    @Headers({"Domain-Name:Post"})
        @POST("interface/goodsPoint/goodsDetails/{id}.json")
    Observable<BaseBean<Object>>goodsPointDetail(@Path("id") String id);





}
