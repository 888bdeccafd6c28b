/*
 * Declares the earnings endpoints: a static agreement page read by GET, and a form POST for money
 * detail selected by an int type and a date string.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.moneyDetailAppBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MoneyDetailAppService {


    @Headers({"Domain-Name:Get"})
        @GET("interface/agreement/earnings_drawback.json")
    Observable<BaseBean<PromoteNotesBean>> earnings_drawback();

    /**
     * type is sent as decimal text, while date passes through unchanged, so its format is for the
     * caller to match.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/moneyDetailApp")
    Observable<BaseBean<moneyDetailAppBean>> moneyDetailApp(@Field("type") int type,
                                                    @Field("date") String date);

}
