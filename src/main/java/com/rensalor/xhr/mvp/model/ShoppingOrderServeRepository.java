/*
 * Handles after-sale returns and refunds on the order service. It can list return records page by
 * page, cancel a return, delete an after-sale record, attach a return express number, and delete
 * an order. Each call gets the service from the repository manager and returns the Observable for
 * the caller to subscribe to.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.OrderServiceBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 购物车订单退货、退款的接口列表
 *
 */
public class ShoppingOrderServeRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingOrderServeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Paging here is passed as int values.
     */
    public Observable<BaseBean<List<OrderServiceBean>>> returnList(int pageNum, int pageSize){
        return mManager.createRetrofitService(OrderService.class).returnList(pageNum,pageSize);
    }

    public Observable<BaseBean<Object>> cancelReturn(String id){
        return mManager.createRetrofitService(OrderService.class).cancelReturn(id);
    }

    public Observable<BaseBean<Object>> deleteAftersale(String id){
        return mManager.createRetrofitService(OrderService.class).deleteAftersale(id);
    }

    /**
     * Sends expressNo together with the id of the after-sale record it belongs to.
     */
    public Observable<BaseBean<Object>> addAftersaleExpress(String id, String expressNo){
        return mManager.createRetrofitService(OrderService.class).addAftersaleExpress(id,expressNo);
    }

    public Observable<BaseBean<Object>> deleteOrder(String id){
        return mManager.createRetrofitService(OrderService.class).deleteOrder(id);
    }
    @Override
    public void onDestroy() {
    }
}
