/*
 * Declares the Retrofit calls for orders: creating and previewing an order, listing and showing
 * orders, cancelling, confirming receipt, deleting and reminding delivery, and the after-sale
 * return flow. Several calls have a Global_ twin with the same path and fields that differs only
 * in the Domain-Name header value. The paths for newOrder, previewOrder, orderList and
 * globalOrderList are relative, so Retrofit appends them to the base URL's path. All other paths
 * begin with a slash, so Retrofit resolves them against the host root and drops any path in the
 * base URL. The int fields pageNum, pageSize and receiveType are sent as decimal text.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderServiceBean;
import com.rensalor.xhr.mvp.entity.ServeReasonBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * previewOrder and newOrder send the same type, addrId and cartItems values and both return
 * OrderBean; newOrder also sends remark. applyReturn targets one item through orderItemId, while
 * applyReturnWhole sends the same fields without it. Each call yields an RxJava Observable.
 */
public interface OrderService {

    //新建订单
    @FormUrlEncoded
    @POST("order/appinterface/newOrder")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<OrderBean>> newOrder(@Field("type") String type, @Field("addrId") String addrId, @Field("cartItems") String cartItems, @Field("remark") String remark);

    //预览订单
    @FormUrlEncoded
    @POST("order/appinterface/previewOrder")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<OrderBean>> previewOrder(@Field("type") String type, @Field("addrId") String addrId, @Field("cartItems") String cartItems);

    //订单列表

    @FormUrlEncoded
    @POST("order/appinterface/orderList")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<OrderDetailBean>>> orderList(@Field("status") String status, @Field("type") String type, @Field("isComment") String isComment, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //全球购订单列表
    @FormUrlEncoded
    @POST("order/appinterface/orderList")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<List<OrderDetailBean>>> globalOrderList(@Field("status") String status, @Field("type") String type, @Field("isComment") String isComment, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //订单详情
    @Headers("Domain-Name:Post")
    @FormUrlEncoded
    @POST("/order/appinterface/orderDetail")
    Observable<BaseBean<OrderDetailBean>> orderDetail(@Field("orderId") String orderId);

    //全球购订单详情
    @Headers("Domain-Name:Global_Post")
    @FormUrlEncoded
    @POST("/order/appinterface/orderDetail")
    Observable<BaseBean<OrderDetailBean>> globalOrderDetail(@Field("orderId") String orderId);

    //取消订单
    @FormUrlEncoded
    @POST("/order/appinterface/cancelOrder")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> cancelOrder(@Field("orderId") String orderId);

    //取消订单
    @FormUrlEncoded
    @POST("/order/appinterface/cancelOrder")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<Object>> globalCancelOrder(@Field("orderId") String orderId);

    //确认收货订单
    @FormUrlEncoded
    @POST("/order/appinterface/confirmOrder")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> confirmOrder(@Field("orderId") String orderId);

    //确认收货订单
    @FormUrlEncoded
    @POST("/order/appinterface/confirmOrder")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<Object>> globalConfirmOrder(@Field("orderId") String orderId);

    //删除订单
    @FormUrlEncoded
    @POST("/order/appinterface/deleteOrder")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> deleteOrder(@Field("orderId") String orderId);

    //删除订单
    @FormUrlEncoded
    @POST("/order/appinterface/deleteOrder")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<Object>> globalDeleteOrder(@Field("orderId") String orderId);

    //提醒发货
    @FormUrlEncoded
    @POST("/order/appinterface/remindDelivery")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> remindDelivery(@Field("id") String id);

    //提醒发货
    @FormUrlEncoded
    @POST("/order/appinterface/remindDelivery")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<Object>> globalRemindDelivery(@Field("id") String id);

    //退换货列表
    @FormUrlEncoded
    @POST("/order/appinterface/returnList")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<OrderServiceBean>>> returnList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //查询退货原因
    @GET("/interface/system/afterSale_reasonList.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<List<ServeReasonBean>>> afterSale_reasonList();

    //提交退货申请
    @FormUrlEncoded
    @POST("/order/appinterface/applyReturn")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> applyReturn(
            @Field("orderId") String orderId,
            @Field("orderItemId") String orderItemId,
            @Field("receiveType") int receiveType,
            @Field("reasonCode") String reasonCode,
            @Field("reason") String reason,
            @Field("note") String note
    );

    //添加退货物流
    @FormUrlEncoded
    @POST("/order/appinterface/addAftersaleExpress")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addAftersaleExpress(@Field("id") String id, @Field("returnExpressSn") String returnExpressSn);

    //取消退货
    @FormUrlEncoded
    @POST("/order/appinterface/cancelReturn")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> cancelReturn(@Field("returnId") String returnId);

    //删除售后
    @FormUrlEncoded
    @POST("/order/appinterface/deleteAftersale")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> deleteAftersale(@Field("id") String id);

    //申请整单退货
    @FormUrlEncoded
    @POST("/order/appinterface/applyReturnWhole")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> applyReturnWhole(
            @Field("orderId") String orderId,
            @Field("receiveType") int receiveType,
            @Field("reasonCode") String reasonCode,
            @Field("reason") String reason,
            @Field("note") String note
    );

}
