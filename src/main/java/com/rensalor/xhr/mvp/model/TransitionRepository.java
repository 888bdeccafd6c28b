/*
 * Fetches a list of TransitionBean items through HomePageService and returns the service's
 * Observable without mapping it.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.TransitionBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TransitionRepository implements IModel {


    private IRepositoryManager mManager;

    public TransitionRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The service is looked up from the manager on each call and no arguments are sent. An empty
     * or absent list inside BaseBean is for the subscriber to handle.
     */
    public Observable<BaseBean<List<TransitionBean>>> devShanping() {
        return mManager.createRetrofitService(HomePageService.class).devShanping();
    }

    @Override
    public void onDestroy() {
    }
}
