/*
 * Loads three web documents from the protocol service: the agreement, the global mall return and
 * exchange text, and the global user shop text. All three come back as the same web bean type.
 * Each call goes through the repository manager and hands the Observable back to the caller.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 服务协议的接口列表
 *
 */
public class ServiceAgreementRepository implements IModel {

    private IRepositoryManager mManager;

    public ServiceAgreementRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<WebBean>> agreement(){
        return mManager.createRetrofitService(ProtocolService.class).agreement();
    }
    public Observable<BaseBean<WebBean>> globalMallReturnExchange(){
        return mManager.createRetrofitService(ProtocolService.class).globalMallReturnExchange();
    }
    public Observable<BaseBean<WebBean>> globalUserShop(){
        return mManager.createRetrofitService(ProtocolService.class).globalUserShop();
    }
    @Override
    public void onDestroy() {
    }
}
