/*
 * Lists the user's bank cards, binds one by card number, and unbinds a card or makes it the
 * default by id. All four calls go out under the Post domain header only.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PersonalBankBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BankService {
    /**
     * Sends only the id field; the result carries no typed payload.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("order/appinterface/UntieBank")
    Observable<BaseBean<Object>> untieBank(@Field("id") String id);


    /**
     * Same shape as untieBank, differing only in path.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("order/appinterface/setDefaultBank")
    Observable<BaseBean<Object>> setDefaultBank(@Field("id") String id);


    //绑定银行卡
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("order/appinterface/addPersonalBank")
    Observable<BaseBean<Object>> addPersonalBank(@Field("cardNumber") String cardNumber);

    //查询个人银行卡信息
    @Headers("Domain-Name:Post")
    @POST("order/appinterface/personalbank")
    Observable<BaseBean<List<PersonalBankBean>>> personalbank();


}
