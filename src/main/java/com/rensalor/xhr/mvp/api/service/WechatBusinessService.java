/*
 * A single Retrofit call that fetches WechatBusinessBean data by POST under the Post Domain-Name
 * header.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WechatBusinessBean;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WechatBusinessService {
    @POST("system/appinterface/wechatBusiness")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<WechatBusinessBean>> wechatBusiness();
}
