/*
 * Queries promote orders for a status between startTime and endTime, one page at a time, through
 * PromoteOrderService from the injected IRepositoryManager. The response is a single
 * PromoteOrderBean rather than a list.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.PromoteOrderService;
import com.rensalor.xhr.mvp.entity.PromoteOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderToBeSettledRepository implements IModel {
    private IRepositoryManager mManager;

    public OrderToBeSettledRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<PromoteOrderBean>> selectPromoteOrderList(String startTime,
                                                                         String endTime,
                                                                         int pageSize,
                                                                         int pageNum,
                                                                         String status) {
        // Here pageSize comes before pageNum, and both are ints. Swapped values would still
        // compile, so callers and the service must keep this order.
        return mManager.createRetrofitService(PromoteOrderService.class).selectPromoteOrderList(startTime,endTime,pageSize,pageNum,status);
    }
}
