/*
 * Exposes the developer-mode live list by delegating to ProtocolService through the injected
 * repository manager, and returns the Observable without subscribing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.DevLiveBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LiveIntroduceRepository implements IModel {
    private IRepositoryManager mManager;

    public LiveIntroduceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     *开发者模式-直播列表
     * @return
     */
    public Observable<BaseBean<List<DevLiveBean>>> devLive(){
        // The list comes from ProtocolService rather than LiveService, and the BaseBean wrapper
        // and any error reach the subscriber untouched.
        return mManager.createRetrofitService(ProtocolService.class).devLive();
    }
}
