/*
 * Declares the Retrofit endpoints for a user's saved delivery addresses and for order logistics
 * lookups. Every call returns an RxJava Observable of BaseBean, the shared response wrapper, with
 * Object where the caller gets no typed payload. Each operation comes as a pair that posts to the
 * same path with the same fields and differs only in the Domain-Name header, Post versus
 * Global_Post, so the two copies must be changed together. Add takes eleven and update takes
 * twelve String form fields, all positional, so callers must pass them in declaration order.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ExpressDetailBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AddressService {
    //删除收货地址
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/deleteXhrAddress")
    Observable<BaseBean<Object>> deleteXhrAddress(@Field("id") String id);


    //查询物流信息
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("order/appinterface/expressDetail")
    Observable<BaseBean<ExpressDetailBean>> expressDetail(@Field("orderId") String orderId);


    //国内查询物流信息
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("order/appinterface/expressDetail")
    Observable<BaseBean<ExpressDetailBean>> globalExpressDetail(@Field("orderId") String orderId);

    //获取已创建地址
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/selectXhrAddress")
    Observable<BaseBean<List<SelectXhrAddressBean>>> selectXhrAddress();


    //国内获取已创建地址
    @Headers("Domain-Name:Global_Post")
    @POST("system/appinterface/selectXhrAddress")
    Observable<BaseBean<List<SelectXhrAddressBean>>> globalSelectXhrAddress();


    //获取地址信息
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/adressInfo")
    Observable<BaseBean<SelectXhrAddressBean>> adressInfo();

    //国内获取地址信息
    @Headers("Domain-Name:Global_Post")
    @POST("system/appinterface/adressInfo")
    Observable<BaseBean<SelectXhrAddressBean>> globalAdressInfo();

    //提交地址新增
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/addXhrAddress")
    Observable<BaseBean<Object>> commitSave(@Field("province") String province, @Field("city") String city, @Field("district") String district,
                                               @Field("address") String address, @Field("name") String name, @Field("phone") String phone
                                                , @Field("isDefault") String isDefault, @Field("type") String type,@Field("provinceId") String provinceId,
                                               @Field("cityId") String cityId,@Field("districtId") String districtId);


    //国内提交地址新增
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("system/appinterface/addXhrAddress")
    Observable<BaseBean<Object>> globalCommitSave(@Field("province") String province, @Field("city") String city, @Field("district") String district,
                                            @Field("address") String address, @Field("name") String name, @Field("phone") String phone
            , @Field("isDefault") String isDefault, @Field("type") String type,@Field("provinceId") String provinceId,
                                            @Field("cityId") String cityId,@Field("districtId") String districtId);

    //国内提交地址编辑
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("system/appinterface/updateXhrAddress")
    Observable<BaseBean<Object>> globalUpdateXhrAddress(@Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                        @Field("address") String address, @Field("name") String name, @Field("phone") String phone
            , @Field("isDefault") String isDefault,  @Field("id") String id,@Field("type") String type,@Field("provinceId") String provinceId,
                                                        @Field("cityId") String cityId,@Field("districtId") String districtId);

    //提交地址编辑
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/updateXhrAddress")
    Observable<BaseBean<Object>> updateXhrAddress(@Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                  @Field("address") String address, @Field("name") String name, @Field("phone") String phone
            , @Field("isDefault") String isDefault,  @Field("id") String id,@Field("type") String type,@Field("provinceId") String provinceId,
                                                  @Field("cityId") String cityId,@Field("districtId") String districtId);

    //国内删除收货地址
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("system/appinterface/deleteXhrAddress")
    Observable<BaseBean<Object>> globalDeleteXhrAddress(@Field("id") String id);

}
