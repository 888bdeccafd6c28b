/*
 * Supplies group-buy detail data: loading one group-buy record, cancelling an order and reporting
 * a share. Each method gets the Retrofit service it needs from the repository manager and returns
 * that Observable unchanged. Threading and error handling are left to the subscriber.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.MyGroupBuyDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DetailsOfMyGroupRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailsOfMyGroupRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<MyGroupBuyDetailBean>> groupBuyDetail(String groupBuyId) {
        return mManager.createRetrofitService(GoodService.class).groupBuyDetail(groupBuyId);
    }

    /**
     * This is the only call here that goes through OrderService instead of GoodService, because
     * order cancellation lives in that separate service interface.
     */
    public Observable<BaseBean<Object>> cancelOrder(String orderId) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(orderId);
    }

    public Observable<BaseBean<Object>> share(String userId, String shareType, String targetId) {
        return mManager.createRetrofitService(GoodService.class).share(userId,shareType,targetId);
    }
}
