/*
 * Fetches recommended goods through GoodService as a GoodRecommendBean and returns the Observable
 * unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UpdataSuccessRepository implements IModel {


    private IRepositoryManager mManager;

    public UpdataSuccessRepository(IRepositoryManager repositoryManager) {
        this. mManager = repositoryManager;
    }

    /**
     * No parameters are sent, so every call issues the same request. The service is looked up from
     * the manager each time.
     */
    public Observable<BaseBean<GoodRecommendBean>> bestGoodsList() {
        return mManager.createRetrofitService(GoodService.class).bestGoodsList();
    }

    @Override
    public void onDestroy() {
    }
}
