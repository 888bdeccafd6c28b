/*
 * Loads global home page data and claims coupons from it, using HomePageService for the data and
 * MyService for the claim.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GlobalHomepageRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalHomepageRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Sends no parameters, so the request itself is identical on every call.
     */
    public Observable<BaseBean<XhrHomePageBean>> globalHomePageMap() {
        return mManager.createRetrofitService(HomePageService.class).globalHomePageMap();
    }

    /**
     * Global counterpart of receiveDiscount, again keyed only by couponId.
     */
    public Observable<BaseBean<Object>> globalReceiveDiscount(String couponId) {
        return mManager.createRetrofitService(MyService.class).globalReceiveDiscount(couponId);
    }
}
