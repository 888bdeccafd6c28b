/*
 * Fetches two paged monthly bill lists, both posted under the Post domain header with list results
 * wrapped in BaseBean.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.monthlyMoneyAppListBean;
import com.rensalor.xhr.mvp.entity.monthlySweetAppBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BillAppService {
    /**
     * pageNum and pageSize are ints here and go out as their decimal text, e.g. 2 and 20.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/monthlySweet")
    Observable<BaseBean<List<monthlySweetAppBean>>> monthlySweet(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Adds an accountStatus filter ahead of the paging fields; the order of the annotations has no
     * effect.
     */
    @FormUrlEncoded
    @POST("system/appinterface/monthlyMoney")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<monthlyMoneyAppListBean>>> monthlyMoney(@Field("accountStatus") String accountStatus, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
