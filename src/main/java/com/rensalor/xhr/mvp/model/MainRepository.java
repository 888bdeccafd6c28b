/*
 * Serves the update check by delegating to LogInService through the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {
    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 检测更新
     * @return
     */
    public Observable<BaseBean<UpdataAppBean>> upApp(){
        // The check lives on LogInService, not on a separate service, and the UpdataAppBean result
        // arrives wrapped in BaseBean once the caller subscribes.
        return mManager.createRetrofitService(LogInService.class).upApp();
    }
}
