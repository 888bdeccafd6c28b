/*
 * Fetches pages of the user's coupon list as RxJava Observables. Each call obtains a GoodService
 * Retrofit proxy from the injected repository manager and returns its Observable unchanged.
 * Nothing is cached here.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.MyCouponBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponsUnusedRepository implements IModel {
    private IRepositoryManager mManager;

    public CouponsUnusedRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<MyCouponBean>>> myDiscount(String userId, String pageNum, String pageSize) {
        return mManager.createRetrofitService(GoodService.class).myDiscount(userId,pageNum,pageSize);
    }

    /**
     * Takes the same arguments as myDiscount but calls the service's separate global endpoint. The
     * two methods differ only in which GoodService method they invoke.
     */
    public Observable<BaseBean<List<MyCouponBean>>> globalMyDiscount(String userId, String pageNum, String pageSize) {
        return mManager.createRetrofitService(GoodService.class).globalMyDiscount(userId,pageNum,pageSize);
    }
}
