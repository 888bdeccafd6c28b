/*
 * Fetches the live home list by asking the injected repository manager for the LiveService
 * Retrofit interface and returning its Observable, so the caller chooses when to subscribe and on
 * which thread.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LiveService;
import com.rensalor.xhr.mvp.entity.LiveListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LiveHomeListRepository implements IModel {
    private IRepositoryManager mManager;

    public LiveHomeListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 获取直播首页数据
     */
    public Observable<BaseBean<List<LiveListBean>>> getLiveHomeList(){
        // The service is requested from the manager on every call, and no result is kept here.
        return mManager.createRetrofitService(LiveService.class).getLiveHomeList();
    }
}
