/*
 * Loads a user's home page data and monthly shop earnings, and claims a coupon. Each request uses
 * a different Retrofit service (HomePageService, ShopService and MyService), all supplied by the
 * repository manager. The two loads are independent Observables, so the caller decides whether to
 * combine them or run them separately.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.api.service.ShopService;
import com.rensalor.xhr.mvp.entity.NewStarHomepageToOssBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ExclusiveHomePageRepository implements IModel {
    private IRepositoryManager mManager;

    public ExclusiveHomePageRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<NewStarHomepageToOssBean>> newStarHomepageToOss(String userId) {
        return mManager.createRetrofitService(HomePageService.class).newStarHomepageToOss(userId);
    }

    public Observable<BaseBean<ShopEarningsMonBean>> shopEarningsMon(String userId) {
        return mManager.createRetrofitService(ShopService.class).shopEarningsMon(userId);
    }

    /**
     * Claims a coupon by couponId alone. Unlike the two loads above, no user id is passed.
     */
    public Observable<BaseBean<Object>> receiveDiscount(String couponId) {
        return mManager.createRetrofitService(MyService.class).receiveDiscount(couponId);
    }
}
