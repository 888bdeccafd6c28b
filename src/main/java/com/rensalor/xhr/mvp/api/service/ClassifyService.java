/*
 * Fetches category lists as GET requests for fixed .json paths, each in a Get and a Global_Get
 * copy that differ only in the Domain-Name header.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * The level-two calls substitute id into the {id} path segment and URL-encode it, so an id such as
 * a/b becomes a%2Fb rather than an extra segment.
 */
public interface ClassifyService {

    //获取一级分类
    @GET("interface/category/level_one_classification.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<List<ClassificationListBean>>> levelOneClassification();

    //国内获取一级分类
    @GET("interface/category/level_one_classification.json")
    @Headers("Domain-Name:Global_Get")
    Observable<BaseBean<List<ClassificationListBean>>> globalLevelOneClassification();

    //获取二级分类
    @GET("interface/category/{id}/level_two_classification.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<List<ClassificationListBean>>> levelTwoClassification(@Path("id") String id);

    //国内获取二级分类
    @GET("interface/category/{id}/level_two_classification.json")
    @Headers("Domain-Name:Global_Get")
    Observable<BaseBean<List<ClassificationListBean>>> globalLevelTwoClassification(@Path("id") String id);

}
