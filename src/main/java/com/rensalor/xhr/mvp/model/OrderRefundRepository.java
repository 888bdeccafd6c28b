/*
 * Handles after-sale returns through OrderService: loading the reason list, applying for a return
 * on a whole order, and applying for one item. Each method fetches OrderService from the injected
 * IRepositoryManager and forwards its arguments, a mix of strings and ints, in the order received.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.ServeReasonBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderRefundRepository implements IModel {
    private IRepositoryManager mManager;

    public OrderRefundRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<List<ServeReasonBean>>> afterSale_reasonList() {
        return mManager.createRetrofitService(OrderService.class).afterSale_reasonList();
    }

    //订单售后售卖（申请整个订单）
    public Observable<BaseBean<Object>> applyReturnWhole(String token,
                                                         int id,
                                                         String amount,
                                                         String loginName,
                                                         String status) {
        // The id is an int while the other values are strings, so the caller must convert the
        // order id first. The amount is passed as text, not as a number.
        return mManager.createRetrofitService(OrderService.class).applyReturnWhole(token,id,amount,loginName,status);
    }

    //订单售后售卖（申请单个商品）
    public Observable<BaseBean<Object>> applyReturn(String orderId,
                                                    String applyState,
                                                    int updateTime,
                                                    String loginName,
                                                    String status,
                                                    String tid) {
        // Unlike applyReturnWhole, this call passes no token, and updateTime is the only int among
        // its six values.
        return mManager.createRetrofitService(OrderService.class).applyReturn(orderId,applyState,updateTime,loginName,status,tid);
    }
}
