/*
 * Wraps PaymentService calls for a payment step: starting an orderYinshengPay payment, checking an
 * order's pay status and looking up group data by order id. The first two of these have global
 * twins. Each call gets the service from the shared manager and returns its Observable
 * unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.PaymentService;
import com.rensalor.xhr.mvp.entity.PayPinBean;
import com.rensalor.xhr.mvp.entity.PaymentBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PayTypeRepository implements IModel {
    private IRepositoryManager mManager;

    public PayTypeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Both ids are forwarded unchanged and in this order. The service receives orderId as a String
     * and orderIds as an int.
     */
    public Observable<BaseBean<PaymentBean>> orderYinshengPay(String orderId, int orderIds) {

        return mManager.createRetrofitService(PaymentService.class).orderYinshengPay(orderId,  orderIds);

    }

    public Observable<BaseBean<Object>> selectOrderPayStatus(String orderId) {

        return mManager.createRetrofitService(PaymentService.class).selectOrderPayStatus(orderId);

    }

    public Observable<BaseBean<PayPinBean>> searchGroupByOrderId(String orderId) {

        return mManager.createRetrofitService(PaymentService.class).searchGroupByOrderId(orderId);

    }

    public Observable<BaseBean<PaymentBean>> globalOrderYinshengPay(String orderId, int orderIds) {

        return mManager.createRetrofitService(PaymentService.class).globalOrderYinshengPay(orderId,  orderIds);

    }

    /**
     * This class has a global pay-status check but no global counterpart to searchGroupByOrderId,
     * so callers on the global path cannot do a group lookup here.
     */
    public Observable<BaseBean<Object>> globalSelectOrderPayStatus(String orderId) {

        return mManager.createRetrofitService(PaymentService.class).globalSelectOrderPayStatus(orderId);

    }

    @Override
    public void onDestroy() {

    }
}
