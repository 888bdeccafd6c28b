/*
 * Two Retrofit calls for promotion orders. One is a paged, form-encoded POST that lists orders
 * filtered by status, month and nickname. The other is a GET, under the Get header, of a fixed
 * notes JSON file.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteOrderBean;
import com.rensalor.xhr.mvp.entity.PromoteOrderNotesBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PromoteOrderService {
    /**
     * 获取订单信息
     * @param status 类型 (1: 商品下单，2: 年费开通)
     * @param month 日期
     * @return Observable<BaseBean<PromoteOrderBean>>
     */
    @FormUrlEncoded
    @POST("order/appinterface/selectPromoteOrderList")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<PromoteOrderBean>>
    selectPromoteOrderList(@Field("status") String status,
                           @Field("month") String month,
                           @Field("pageNum") int pageNum,
                           @Field("pageSize") int pageSize,
                           @Field("nickname") String nickname
                           );


    /**
     * 获取推广中心订单说明
     *
     * @return Observable<BaseBean                               <                               PromoteOrderNotesBean>>
     */
    @GET("interface/agreement/promotional_order_notes.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<PromoteOrderNotesBean>> promotional_order_notes();
}
