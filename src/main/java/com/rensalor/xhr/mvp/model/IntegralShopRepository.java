/*
 * Loads two home listings, one for the points shop and one for the dumplings shop, from the same
 * service, and types each one as PointShopBean.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.IngetralAndSweetService;
import com.rensalor.xhr.mvp.entity.PointShopBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralShopRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralShopRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Neither call takes arguments, and both return the service's Observable unchanged, so nothing
     * here pages or filters the listings.
     */
    public Observable<BaseBean<PointShopBean>> selectGoodsPointHome() {

        return mManager.createRetrofitService(IngetralAndSweetService.class).selectGoodsPointHome();

    }
    public Observable<BaseBean<PointShopBean>> selectGoodsDumplingsHome() {

        return mManager.createRetrofitService(IngetralAndSweetService.class).selectGoodsDumplingsHome();

    }

}
