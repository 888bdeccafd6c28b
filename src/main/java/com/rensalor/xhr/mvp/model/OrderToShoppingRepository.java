/*
 * Turns order lists and per-order actions into network requests by asking the shared repository
 * manager for an OrderService on every call and returning that service's Observable unchanged.
 * Nothing is subscribed here, so the caller decides when the request fires and on which scheduler,
 * and the caller must handle errors. Every method has a twin prefixed global that calls the
 * matching global method on the same service, and the caller chooses which one to use.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderToShoppingRepository implements IModel {
    /**
     * Set once in the constructor and never replaced. Every request method goes through it, so a
     * null manager throws a NullPointerException on the first call.
     */
    private IRepositoryManager mManager;

    public OrderToShoppingRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Paging arguments are forwarded untouched. Page and pageSize are not checked here, so a zero
     * or negative value reaches the service exactly as given.
     */
    public Observable<BaseBean<List<OrderDetailBean>>> orderList(String userId, String orderStatus, String keyword, int page, int pageSize) {

        return mManager.createRetrofitService(OrderService.class).orderList(userId,  orderStatus,  keyword,  page,  pageSize);

    }

    public Observable<BaseBean<List<OrderDetailBean>>> globalOrderList(String userId, String orderStatus, String keyword, int page, int pageSize) {

        return mManager.createRetrofitService(OrderService.class).globalOrderList(userId,  orderStatus,  keyword,  page,  pageSize);

    }

    public Observable<BaseBean<Object>> cancelOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).cancelOrder(orderId);

    }

    public Observable<BaseBean<Object>> globalCancelOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).globalCancelOrder(orderId);

    }

    public Observable<BaseBean<Object>> deleteOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).deleteOrder(orderId);

    }

    public Observable<BaseBean<Object>> globalDeleteOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).globalDeleteOrder(orderId);

    }

    public Observable<BaseBean<Object>> remindDelivery( String orderId) {

        return mManager.createRetrofitService(OrderService.class).remindDelivery(orderId);

    }

    public Observable<BaseBean<Object>> globalRemindDelivery( String orderId) {

        return mManager.createRetrofitService(OrderService.class).globalRemindDelivery(orderId);

    }

    public Observable<BaseBean<Object>> confirmOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).confirmOrder(orderId);

    }

    public Observable<BaseBean<Object>> globalConfirmOrder( String orderId) {

        return mManager.createRetrofitService(OrderService.class).globalConfirmOrder(orderId);

    }

    /**
     * Left empty because this class opens no subscription and does not own the manager.
     */
    @Override
    public void onDestroy() {

    }
}
