/*
 * Loads the personal Q&A question list from HomePageService through the shared manager and returns
 * an unsubscribed Observable of FqBean items.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.FqBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class QaRepository implements IModel {
    private IRepositoryManager mManager;

    public QaRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Sends no arguments, and nothing here filters the result, so an empty list reaches the caller
     * exactly as the service returns it.
     */
    public Observable<BaseBean<List<FqBean>>> personalQaquestion() {

        return mManager.createRetrofitService(HomePageService.class).personalQaquestion();

    }


    @Override
    public void onDestroy() {

    }
}
