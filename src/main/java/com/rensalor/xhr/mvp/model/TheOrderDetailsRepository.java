/*
 * Forwards order-detail and after-sale actions to OrderService, one method per remote operation.
 * Each method gets the service from the repository manager on every call, passes its arguments
 * through unchanged and returns the service's Observable untouched. Threading, error handling and
 * unwrapping of BaseBean are therefore left to the caller. The global-prefixed methods repeat five
 * plain ones with the same argument and return types but reach separate service methods. The only
 * state is the manager reference.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TheOrderDetailsRepository implements IModel {


    /**
     * Set once in the constructor and read by every request method. No null check is made, so a
     * null manager fails only at the first request, not at construction.
     */
    private IRepositoryManager mManager;

    public TheOrderDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }
    /**
     * Only the two detail calls are typed with OrderDetailBean. The action calls return
     * BaseBean<Object>, so callers can read the wrapper's fields but get no typed payload.
     */
    public Observable<BaseBean<OrderDetailBean>> orderDetail( String orderId) {
        return mManager.createRetrofitService(OrderService.class).orderDetail(orderId);
    }

    public Observable<BaseBean<Object>> cancelOrder( String orderId) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(orderId);
    }

    public Observable<BaseBean<Object>> deleteOrder( String orderId) {
        return mManager.createRetrofitService(OrderService.class).deleteOrder(orderId);
    }

    public Observable<BaseBean<Object>> remindDelivery( String id) {
        return mManager.createRetrofitService(OrderService.class).remindDelivery(id);
    }


    public Observable<BaseBean<Object>> confirmOrder( String id) {
        return mManager.createRetrofitService(OrderService.class).confirmOrder(id);
    }

    public Observable<BaseBean<Object>> cancelReturn( String id) {
        return mManager.createRetrofitService(OrderService.class).cancelReturn(id);
    }

    public Observable<BaseBean<Object>> deleteAftersale( String id) {
        return mManager.createRetrofitService(OrderService.class).deleteAftersale(id);
    }

    /**
     * Both arguments are plain strings passed in order, id then expressNo, so swapping them at the
     * call site still compiles.
     */
    public Observable<BaseBean<Object>> addAftersaleExpress( String id, String expressNo) {
        return mManager.createRetrofitService(OrderService.class).addAftersaleExpress(id,expressNo);
    }

    public Observable<BaseBean<OrderDetailBean>> globalOrderDetail(String orderId) {
        return mManager.createRetrofitService(OrderService.class).globalOrderDetail(orderId);
    }

    public Observable<BaseBean<Object>> globalCancelOrder( String orderId) {
        return mManager.createRetrofitService(OrderService.class).globalCancelOrder(orderId);
    }

    public Observable<BaseBean<Object>> globalDeleteOrder( String orderId) {
        return mManager.createRetrofitService(OrderService.class).globalDeleteOrder(orderId);
    }


    public Observable<BaseBean<Object>> globalRemindDelivery( String id) {
        return mManager.createRetrofitService(OrderService.class).globalRemindDelivery(id);
    }

    public Observable<BaseBean<Object>> globalConfirmOrder( String id) {
        return mManager.createRetrofitService(OrderService.class).globalConfirmOrder(id);
    }

    @Override
    public void onDestroy() {
    }
}
