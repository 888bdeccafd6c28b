package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.NullCartBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Cart calls for both Post and Global_Post. The global methods repeat the same paths and fields as
 * their Post twins. Counts, ids and page values are passed as strings, so callers format the
 * numbers themselves, and ids lists are joined with commas, as in "12,15". The field name type
 * carries different codes per endpoint. Listing and adding use 0 for the cart and 1 for buy-now.
 * Updating and deleting use 1 for a cart id and 2 for a goods id. Passing a code meant for one
 * endpoint to another selects the wrong meaning.
 */
public interface ShoppingCarService {

    /**
     * Same path and fields as getCartList; only the Global_Post header differs.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Global_Post"})
    @POST("goods/appinterface/showGoodsCarsList")
    Observable<BaseBean<List<GetCartListBean>>> getGlobalCartList(@Field("type") String type,
                                                                  @Field("pageNum") String pageNum,
                                                                  @Field("pageSize") String pageSize);

    /**
     * 修改购物车数量（商城端使用）
     *
     * @param type 1：购物车   2：商品
     * @param id   商品id或者购物车id
     * @param num  修改到的数量
     * @return Observable<BaseBean                               <                               Object>>
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Global_Post"})
    @POST("goods/appinterface/updatecartnum")
    Observable<BaseBean<Object>> updateGlobalCartNum(@Field("type") String type,
                                                     @Field("id") String id,
                                                     @Field("num") String num);

    /**
     * 删除商品购物车
     *
     * @param type 1：购物车   2：商品
     * @param ids  型 多个id使用逗号分隔
     * @return Observable<BaseBean                               <                               Object>>
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Global_Post"})
    @POST("goods/appinterface/deletecart")
    Observable<BaseBean<Object>> deleteGlobalCart(@Field("type") String type,
                                                  @Field("ids") String ids);

    /**
     * 获取购物车列表
     *
     * @param type     type 0 购物车  1立即购买
     * @param pageNum  1
     * @param pageSize 20
     * @return Observable<BaseBean < List   <       GetCartListBean>>>
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("goods/appinterface/showGoodsCarsList")
    Observable<BaseBean<List<GetCartListBean>>> getCartList(@Field("type") String type,
                                                            @Field("pageNum") String pageNum,
                                                            @Field("pageSize") String pageSize);

    /**
     *
     * @param type 1：购物车   2：商品
     * @param id
     * @param num  数量
     * @return BaseBean
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("goods/appinterface/updatecartnum")
    Observable<BaseBean<Object>> updatecartnum(@Field("type") String type,
                                               @Field("id") String id,
                                               @Field("num") String num);

    /**
     * 添加购物车
     *
     * @param goodId payment字段必填 从立即购买界面获取(商品id)
     * @param specId payment字段必填
     * @param count  数量
     * @param type   type 0 购物车  1立即购买
     * @param shopId payment字段必填
     * @return Observable<BaseBean                               <                               Object>>
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("goods/appinterface/addGoodCar")
    Observable<BaseBean<Object>> addGoodCar(@Field("goodId") String goodId,
                                            @Field("specId") String specId,
                                            @Field("count") String count,
                                            @Field("type") String type,
                                            @Field("shopId") String shopId);

    /**
     * Overload without shopId, which posts to the same path with no shopId field in the body.
     * Retrofit omits null fields, so the five-argument version called with a null shopId sends the
     * same form.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("goods/appinterface/addGoodCar")
    Observable<BaseBean<Object>> addGoodCar(@Field("goodId") String goodId,
                                            @Field("specId") String specId,
                                            @Field("count") String count,
                                            @Field("type") String type);
    /**
     * 空购物车
     *
     * @return Observable<BaseBean                               <                               NullCartBean>>
     */
    @GET("interface/goods/bestGoods/bestGoodsList.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<NullCartBean>> nullCart();

    /**
     * type 1：购物车   2：商品
     *
     * @param type
     * @param ids  型 多个id使用逗号分隔
     * @return Observable<BaseBean                               <                               Object>>
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("goods/appinterface/deletecart")
    Observable<BaseBean<Object>> deletecart(@Field("type") String type,
                                            @Field("ids") String ids);

}
