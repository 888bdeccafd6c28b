/*
 * A single Retrofit POST that fetches shop earnings for a given date as a ShopEarningsMonBean,
 * under the Post header.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The date string follows the formats in the doc comment; a year-month value such as 2019-01
 * selects one month. A null date leaves the field out of the body.
 */
public interface ShopService {
    /**
     * @param date   日期：2019pc 查看全年，2019-01 查看当月
     * @return Observable<BaseBean                               <                               ShopEarningsMonBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/shopEarningsMon")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<ShopEarningsMonBean>> shopEarningsMon(@Field("date") String date);

}
