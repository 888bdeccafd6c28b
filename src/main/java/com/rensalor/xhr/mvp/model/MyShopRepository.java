/*
 * Backs a shop screen with a monthly earnings query from ShopService, plus goods listing and
 * deletion from MyService. Every call asks the injected IRepositoryManager for the needed Retrofit
 * service and forwards its arguments untouched, leaving response checks to the subscriber.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.api.service.ShopService;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyShopRepository implements IModel {
    private IRepositoryManager mManager;

    public MyShopRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //店铺每月收益
    public Observable<BaseBean<ShopEarningsMonBean>> shopEarningsMon(String month) {
        // The month string is forwarded in whatever format the caller builds, and nothing here
        // parses or validates it.
        return mManager.createRetrofitService(ShopService.class).shopEarningsMon(month);
    }

    //我的商品列表
    public Observable<BaseBean<List<MyShopGoodsBean>>> myShopGoods(String pageNum,
                                                                   String pageSize,
                                                                   String status) {
        // Identical to MyMainShopRepository.myShopGoods, argument order included.
        return mManager.createRetrofitService(MyService.class).myShopGoods(pageNum,pageSize,status);
    }

    //删除我的商品
    public Observable<BaseBean<Object>> deleteMyShopGoods(String id) {
        return mManager.createRetrofitService(MyService.class).deleteMyShopGoods(id);
    }
}
