/*
 * Reads bargain details and starts a bargain through GoodService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.AddBargainBean;
import com.rensalor.xhr.mvp.entity.BargainInfoBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BargainRepository implements IModel {
        private IRepositoryManager mManager;

        public BargainRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * Sends both bargainId and goodsId, in that order, and returns a BargainInfoBean.
     */
    public Observable<BaseBean <BargainInfoBean>> getBargainInfo(String bargainId,String goodsId) {
        return mManager.createRetrofitService(GoodService.class).getBargainInfo(bargainId,goodsId);
    }

    /**
     * Takes a spuId rather than a goodsId and returns a typed AddBargainBean instead of an Object
     * payload.
     */
    public Observable<BaseBean <AddBargainBean>> addBargain(String spuId) {
        return mManager.createRetrofitService(GoodService.class).addBargain(spuId);
    }

    @Override
    public void onDestroy() {

    }
}
