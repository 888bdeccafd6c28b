/*
 * Wraps the follow-related MyService endpoints as RxJava Observables: listing the accounts the
 * user follows, following one and unfollowing one. Each method asks the injected
 * IRepositoryManager for the MyService Retrofit service on every call and forwards its arguments
 * unchanged. The subscription, threading and error handling are left to the caller.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.AnotherBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainAttentionRepository implements IModel {
    /**
     * Only state in the class. It is supplied at construction and never replaced, and onDestroy
     * leaves it alone.
     */
    private IRepositoryManager mManager;

    public MyMainAttentionRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //我关注的人列表
    public Observable<BaseBean<List<AnotherBean>>> searchMyAllows(String keyword,
                                                                  String pageNum,
                                                                  String pageSize) {
        return mManager.createRetrofitService(MyService.class).searchMyAllows(keyword,pageNum,pageSize);
    }
    //取消关注
    public Observable<BaseBean<Object>> cancelFollowUser(String allowId) {
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(allowId);
    }
    //添加关注
    public Observable<BaseBean<Object>> followUser(String allowId) {
        return mManager.createRetrofitService(MyService.class).followUser(allowId);
    }

}
