/*
 * Fetches the pre-sale home data for one goods item through GoodService, page by page.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.PreSaleHomeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AppointmentDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public AppointmentDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * All three arguments are Strings, passed in the order goodsId, typeId, pageNum. The page is
     * sent as text rather than as a number.
     */
    public Observable<BaseBean<PreSaleHomeBean>> preSaleHome(String goodsId,String typeId,String pageNum) {
        return mManager.createRetrofitService(GoodService.class).preSaleHome(goodsId,typeId,pageNum);
    }

    @Override
    public void onDestroy() {

    }
}
