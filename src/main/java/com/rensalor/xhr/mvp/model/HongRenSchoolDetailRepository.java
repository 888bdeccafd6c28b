/*
 * Fetches the details of one school item by id through the my service and returns the service's
 * Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.SchoolDetails;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HongRenSchoolDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public HongRenSchoolDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The id string is forwarded as given, with no check for null or empty values.
     */
    public Observable<BaseBean<SchoolDetails>> schooldetails(String id) {

        return mManager.createRetrofitService(MyService.class).schooldetails(id);

    }
}
