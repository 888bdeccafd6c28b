/*
 * Backs a goods detail screen: pointGoodsDetails and goodsDumplings load details, and there are
 * calls for collecting, sharing and adding to the cart. Cart additions go through
 * ShoppingCarService and the rest through GoodService, each taken from the injected
 * IRepositoryManager. Arguments are forwarded by position without being read or checked.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.ShoppingCarService;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyShoppingIntegralRepository implements IModel {
    private IRepositoryManager mManager;

    public MyShoppingIntegralRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //积分商品详情
    public Observable<BaseBean<GoodDetailBean>> pointGoodsDetails(String id) {
        return mManager.createRetrofitService(GoodService.class).pointGoodsDetails(id);
    }
    //饺子商品详情
    public Observable<BaseBean<GoodDetailBean>> goodsDumplings(String id) {
        // Returns the same GoodDetailBean type as pointGoodsDetails, so one view can render either
        // response.
        return mManager.createRetrofitService(GoodService.class).goodsDumplings(id);
    }

    public Observable<BaseBean<Object>> addCollection(String token,String id) {
        // The token goes first here, while NewShoppingCartRepository passes differently named
        // values to the same GoodService method. The meaning of each position is therefore set by
        // the service interface, not by these parameter names.
        return mManager.createRetrofitService(GoodService.class).addCollection(token,id);
    }

    //添加购物车
    public Observable<BaseBean<Object>> addGoodCar(String goodsId,
                                                    String num,
                                                    String ruleJson,
                                                    String token) {
        return mManager.createRetrofitService(ShoppingCarService.class).addGoodCar(goodsId,num,ruleJson,token);
    }
    //分享
    public Observable<BaseBean<Object>> share(String goodsId,
                                               String type,
                                               String shareUserId) {
        return mManager.createRetrofitService(GoodService.class).share(goodsId,type,shareUserId);
    }
}
