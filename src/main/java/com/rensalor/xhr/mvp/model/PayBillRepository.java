/*
 * Fetches best-goods recommendations from GoodService and current growth data from PaymentService,
 * each with a global-prefixed twin. Every call creates its service through the shared manager. The
 * Observables come back unsubscribed, so the caller both triggers and disposes them.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.PaymentService;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.entity.GrowthBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PayBillRepository implements IModel {
    private IRepositoryManager mManager;

    public PayBillRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Takes no arguments, so this layer adds no user or paging data to the request.
     */
    public Observable<BaseBean<GoodRecommendBean>> bestGoodsList() {

        return mManager.createRetrofitService(GoodService.class).bestGoodsList();

    }

    public Observable<BaseBean<GrowthBean>> currentGrowth() {

        return mManager.createRetrofitService(PaymentService.class).currentGrowth();

    }

    public Observable<BaseBean<GoodRecommendBean>> globalBestGoodsList() {

        return mManager.createRetrofitService(GoodService.class).globalBestGoodsList();

    }

    public Observable<BaseBean<GrowthBean>> globalCurrentGrowth() {

        return mManager.createRetrofitService(PaymentService.class).globalCurrentGrowth();

    }

    /**
     * Empty because this repository holds no subscriptions of its own.
     */
    @Override
    public void onDestroy() {

    }
}
