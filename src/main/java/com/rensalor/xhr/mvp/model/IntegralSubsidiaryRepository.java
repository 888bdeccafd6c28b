/*
 * Pages through point detail records with the service taken from the repository manager and
 * returns its Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.IngetralAndSweetService;
import com.rensalor.xhr.mvp.entity.MyPointDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralSubsidiaryRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralSubsidiaryRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * pageIndex and pageSize stay ints and are forwarded without range checks, so zero or negative
     * values reach the service as given.
     */
    public Observable<BaseBean<MyPointDetailBean>> pointDetail(int pageIndex,int pageSize) {

        return mManager.createRetrofitService(IngetralAndSweetService.class).pointDetail(pageIndex, pageSize);

    }



}
