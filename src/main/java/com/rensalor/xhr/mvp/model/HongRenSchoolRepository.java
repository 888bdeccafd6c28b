/*
 * Loads the school list through the my service from the repository manager and returns that
 * service's Observable as is.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.SchoollistBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HongRenSchoolRepository implements IModel {
    private IRepositoryManager mManager;

    public HongRenSchoolRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * field1 and field2 are forwarded in this order, and the service call decides how each one is
     * used.
     */
    public Observable<BaseBean<List<SchoollistBean>>> schoollist(String field1,String field2) {

        return mManager.createRetrofitService(MyService.class).schoollist(field1,field2);

    }
}
