/*
 * Looks up shipment tracking through AddressService. One call takes a domestic express number and
 * the other an international waybill number, and both yield the same ExpressDetailBean shape.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.AddressService;
import com.rensalor.xhr.mvp.entity.ExpressDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LogisticsInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public LogisticsInformationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查询物流信息
     */
    public Observable<BaseBean<ExpressDetailBean>> expressDetail(String expressNo) {
        return mManager.createRetrofitService(AddressService.class).expressDetail(expressNo);
    }

    /**
     *查询国际物流信息
     */
    public Observable<BaseBean<ExpressDetailBean>> globalExpressDetail(String wayBillNo) {
        // Takes a waybill number rather than an express number, so the caller must pick this
        // method for international shipments.
        return mManager.createRetrofitService(AddressService.class).globalExpressDetail(wayBillNo);
    }

}
