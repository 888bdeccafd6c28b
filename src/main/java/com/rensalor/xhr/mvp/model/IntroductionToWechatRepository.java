/*
 * Serves a screen that shows web content and the progress of an application, both fetched from the
 * protocol service and returned as that service's Observables.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ApplyForResultBean;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntroductionToWechatRepository implements IModel {
    private IRepositoryManager mManager;

    public IntroductionToWechatRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Takes no arguments, and the WebBean result carries whatever the service returns, with no
     * processing here.
     */
    public Observable<BaseBean<WebBean>> xinhongrenMicro() {
        return mManager.createRetrofitService(ProtocolService.class).xinhongrenMicro( );

    }
    //查询申请进度
    public Observable<BaseBean<ApplyForResultBean>> selectXhrApplyFor(   ) {
        return mManager.createRetrofitService(ProtocolService.class).selectXhrApplyFor( );

    }

}
