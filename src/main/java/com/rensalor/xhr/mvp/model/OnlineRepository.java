/*
 * Provides one parameterless LiveService call that returns the whole live list as LiveListBean
 * items, with no paging parameters.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LiveService;
import com.rensalor.xhr.mvp.entity.LiveListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OnlineRepository implements IModel {
    private IRepositoryManager mManager;

    public OnlineRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<List<LiveListBean>>> getLiveList() {
        // The service is requested from the manager on each call, and this class keeps no
        // reference to it.
        return mManager.createRetrofitService(LiveService.class).getLiveList();
    }
}
