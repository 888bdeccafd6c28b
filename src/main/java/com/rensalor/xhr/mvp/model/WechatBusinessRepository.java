/*
 * Fetches a single WechatBusinessBean through WechatBusinessService and passes the Observable
 * through unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.WechatBusinessService;
import com.rensalor.xhr.mvp.entity.WechatBusinessBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WechatBusinessRepository implements IModel {


    private IRepositoryManager mManager;

    public WechatBusinessRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * No arguments are sent and the service is looked up from the manager on each call. Unwrapping
     * BaseBean and handling errors fall to the subscriber.
     */
    public Observable<BaseBean<WechatBusinessBean>> wechatBusiness( ) {
        return mManager.createRetrofitService(WechatBusinessService.class).wechatBusiness();
    }
    @Override
    public void onDestroy() {
    }
}
