/*
 * Exposes two parameterless MyService calls that both yield MyCenterDataBean. Each fetches the
 * service from the injected IRepositoryManager and returns the Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyRepository implements IModel {
    private IRepositoryManager mManager;

    public MyRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<MyCenterDataBean>> myCenterData() {
        return mManager.createRetrofitService(MyService.class).myCenterData();
    }

    public Observable<BaseBean<MyCenterDataBean>> globalMyCenterData() {
        // Returns the same response type as myCenterData, so one subscriber can handle either
        // request.
        return mManager.createRetrofitService(MyService.class).globalMyCenterData();
    }
}
