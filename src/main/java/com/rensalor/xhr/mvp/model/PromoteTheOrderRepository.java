/*
 * Requests promotion order notes from PromoteOrderService through the shared manager and hands
 * back the Observable unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.PromoteOrderService;
import com.rensalor.xhr.mvp.entity.PromoteOrderNotesBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PromoteTheOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public PromoteTheOrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * No arguments are passed from here. The caller subscribes and reads the PromoteOrderNotesBean
     * from the response.
     */
    public Observable<BaseBean<PromoteOrderNotesBean>> promotional_order_notes() {

        return mManager.createRetrofitService(PromoteOrderService.class).promotional_order_notes();

    }


    @Override
    public void onDestroy() {

    }
}
