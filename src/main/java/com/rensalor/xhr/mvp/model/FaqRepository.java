/*
 * Fetches the FAQ list from HomePageService in a single request with no paging.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.FqBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FaqRepository implements IModel {
    private IRepositoryManager mManager;

    public FaqRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Takes no arguments, so every call requests the whole list again; this repository caches
     * nothing.
     */
    public Observable<BaseBean<List<FqBean>>> fq() {
        return mManager.createRetrofitService(HomePageService.class).fq();
    }
}
