/*
 * Supplies the data for a shop application through ProtocolService: certification info, two shop
 * pages returned as web content, and the application submit. Each call creates the service from
 * the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.entity.XhrApplyForBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ApplyForWechatBusinessRepository implements IModel {
    private IRepositoryManager mManager;

    public ApplyForWechatBusinessRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseBean<CertificationinfonBean>> certificationinfon() {
        return mManager.createRetrofitService(ProtocolService.class).certificationinfon();
    }

    /**
     * userCrossShop and userShop both return a WebBean, so the caller can load either result the
     * same way.
     */
    public Observable<BaseBean<WebBean>> userCrossShop() {
        return mManager.createRetrofitService(ProtocolService.class).userCrossShop();
    }

    public Observable<BaseBean<WebBean>> userShop() {
        return mManager.createRetrofitService(ProtocolService.class).userShop();
    }

    /**
     * shopId and applyType are passed in that order. Both are Strings, so swapping them still
     * compiles. The reply is a typed XhrApplyForBean rather than Object.
     */
    public Observable<BaseBean<XhrApplyForBean>> xhrApplyFor(String shopId,String applyType) {
        return mManager.createRetrofitService(ProtocolService.class).xhrApplyFor(shopId, applyType);
    }
    @Override
    public void onDestroy() {

    }
}
