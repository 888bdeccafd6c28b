/*
 * Loads the merchant introduction as a web bean from the protocol service. The single method
 * returns the Observable unsubscribed, and onDestroy has nothing to clean up.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 *商家介绍的接口列表
 */
public class ShopIntroduceRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopIntroduceRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<WebBean>> introduced(){
        return mManager.createRetrofitService(ProtocolService.class).introduced();
    }
    @Override
    public void onDestroy() {
    }
}
