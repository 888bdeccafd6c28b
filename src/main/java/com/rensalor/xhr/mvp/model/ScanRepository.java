/*
 * Looks up a user by shop id through MyService. It returns the Observable from the manager-built
 * Retrofit service as is, and onDestroy has nothing to release.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.InviteUser;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 扫一扫的接口列表
 *
 */
public class ScanRepository implements IModel {

    private IRepositoryManager mManager;
    public ScanRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<InviteUser>> findUser(String shopId){
        return mManager.createRetrofitService(MyService.class).findUser(shopId);
    }
    @Override
    public void onDestroy() {
    }
}
