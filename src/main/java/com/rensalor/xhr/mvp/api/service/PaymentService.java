/*
 * Declares the Retrofit calls for ordering and paying: a preview call, an order-creation call, a
 * call that returns a payment code for an order id, and a status check after payment. Growth
 * lookups and a group lookup by order id sit beside them. Every endpoint except the group lookup
 * comes as a pair with the same path; the two differ in the Domain-Name header value, Post or
 * Global_Post. Only the order-creation pair also differs in fields: the Post version adds cartIds.
 * Each method returns an RxJava Observable of BaseBean, so nothing is sent until a subscriber
 * arrives, and each subscription sends its own request.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GrowthBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.PayPinBean;
import com.rensalor.xhr.mvp.entity.PaymentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaymentService {

    /**
     * 小虎人等级/年费信息等
     *
     * @return Observable<BaseBean                               <                               GrowthBean>>
     */
    @POST("system/appinterface/currentGrowth")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<GrowthBean>> currentGrowth();

    /**
     * 全球商城创建订单
     *
     * @param type           普通标识有组团标识和普通购买标识(普通购买：0；组团：1)
     * @param cartItems      从购物车下单-暂时忽略
     * @param userDiscountId 优惠券
     * @param addrId         地址id
     * @param promotionId    选择的活动id
     * @param grouponId      拼团id，新建拼团的时候不需要传
     * @param remark         备注
     * @return Observable<BaseBean                               <                               OrderBean>>
     */
    @FormUrlEncoded
    @POST("order/appinterface/newOrder")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<OrderBean>> globalNewOrder(@Field("type") int type,
                                                   @Field("cartItems") String cartItems,
                                                   @Field("userDiscountId") String userDiscountId,
                                                   @Field("addrId") String addrId,
                                                   @Field("promotionId") String promotionId,
                                                   @Field("grouponId") String grouponId,
                                                   @Field("remark") String remark);

    /**
     *
     * 获取全球商城订单的金盛付款二维码
     *
     * @param orderId    订单号
     * @param payType    付款方式
     * @return Observable<BaseBean                               <                               PaymentBean>>
     */
    @FormUrlEncoded
    @POST("order/appinterface/orderYinshengPay")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<PaymentBean>> globalOrderYinshengPay(@Field("orderId") String orderId,
                                                             @Field("payType") int payType);

    /**
     * 全球商城预下订单
     *
     * @param type           普通标识有组团标识和普通购买标识(普通购买：0；组团：1)
     * @param cartItems      从购物车下单-暂时忽略
     * @param userDiscountId 优惠券
     * @param addrId         地址id
     * @param promotionId    选择的活动id
     * @param grouponId      拼团id，新建拼团的时候不需要传
     * @return Observable<BaseBean                               <                               OrderBean>>
     */
    @FormUrlEncoded
    @POST("order/appinterface/previewOrder")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<OrderBean>> globalPreviewOrder(@Field("type") int type,
                                                       @Field("cartItems") String cartItems,
                                                       @Field("userDiscountId") String userDiscountId,
                                                       @Field("addrId") String addrId,
                                                       @Field("promotionId") String promotionId,
                                                       @Field("grouponId") String grouponId);

    /**
     * 全球商城支付成功 修改订单状态
     *
     * @param orderId 订单号
     * @return Observable<BaseBean                               <                               Object>>
     */
    @FormUrlEncoded
    @POST("order/appinterface/selectOrderPayStatus")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<Object>> globalSelectOrderPayStatus(@Field("orderId") String orderId);


    /**
     * 年费升级
     */
    @POST("system/appinterface/currentGrowth")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<GrowthBean>> globalCurrentGrowth();

    /**
     * 根据订单号查询团信息
     */
    @FormUrlEncoded
    @POST("goods/appinterface/searchGroupByOrderId")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<PayPinBean>> searchGroupByOrderId(@Field("orderId") String orderId);


    /**
     * Payment
     * <p>
     * 用户创建订单（商城端使用）
     */
    @FormUrlEncoded
    @POST("order/appinterface/newOrder")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<OrderBean>> newOrder(@Field("type") int type,
                                             @Field("cartItems") String cartItems,
                                             @Field("userDiscountId") String userDiscountId,
                                             @Field("addrId") String addrId,
                                             @Field("promotionId") String promotionId,
                                             @Field("grouponId") String grouponId,
                                             @Field("remark") String remark,
                                             @Field("cartIds") String cartIds);


    /**
     * 获取金盛付款二维码
     */
    @FormUrlEncoded
    @POST("order/appinterface/orderYinshengPay")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<PaymentBean>> orderYinshengPay(@Field("orderId") String orderId,
                                                       @Field("payType") int payType);

    /**
     * 预下订单（商城端使用）
     */
    @FormUrlEncoded
    @POST("order/appinterface/previewOrder")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<OrderBean>> previewOrder(@Field("type") int type,
                                                 @Field("cartItems") String cartItems,
                                                 @Field("userDiscountId") String userDiscountId,
                                                 @Field("addrId") String addrId,
                                                 @Field("promotionId") String promotionId,
                                                 @Field("grouponId") String grouponId);


    /**
     * 支付成功后查询
     */
    @FormUrlEncoded
    @POST("order/appinterface/selectOrderPayStatus")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<Object>> selectOrderPayStatus(@Field("orderId") String orderId);


}
