/*
 * Gathers the calls a goods detail screen makes: loading one of several detail variants,
 * collecting, adding to a shop or cart, starting a bargain, sharing, and fetching group-booking
 * rules. Each method asks the repository manager for the goods, dynamic or my service as needed
 * and returns that service's Observable with no mapping or threading of its own. The
 * activity-variant loads yield PreGoodDetailBean, while goodsDetails and globalGoodsDetails yield
 * GoodDetailBean, so the caller must pick the method that matches the result it parses.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.entity.InitBargainBean;
import com.rensalor.xhr.mvp.entity.PreGoodDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GoodsDetailRepository implements IModel {
    /**
     * Set once by the constructor and read by every request method; onDestroy leaves it in place.
     */
    private IRepositoryManager mManager;

    public GoodsDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<GoodDetailBean>> goodsDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).goodsDetails(id);

    }
    public Observable<BaseBean<GoodDetailBean>> globalGoodsDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).globalGoodsDetails(id);

    }

    /**
     * preSaleDetails, pintuanDetails, kanjiaDetails and miaoshaDetails take the same single id and
     * return the same PreGoodDetailBean type, differing only in the service endpoint they call.
     */
    public Observable<BaseBean<PreGoodDetailBean>> preSaleDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).preSaleDetails(id);

    }
    public Observable<BaseBean<PreGoodDetailBean>> pintuanDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).pintuanDetails(id);

    }
    public Observable<BaseBean<PreGoodDetailBean>> kanjiaDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).kanjiaDetails(id);

    }
    public Observable<BaseBean<PreGoodDetailBean>> miaoshaDetails(String id) {

        return mManager.createRetrofitService(GoodService.class).miaoshaDetails(id);

    }
    /**
     * The second argument is passed through untouched, so the caller decides whether it holds an
     * id or a goods id for the given type.
     */
    public Observable<BaseBean<Object>> addCollection(String type, String idOrGoodsId) {

        return mManager.createRetrofitService(GoodService.class).addCollection(type, idOrGoodsId);

    }

    /**
     * Goes through the dynamic service rather than the goods service.
     */
    public Observable<BaseBean<Object>> addGoodsToShop(String id) {

        return mManager.createRetrofitService(DynamicService.class).addGoodsToShop(id);

    }

    public Observable<BaseBean<InitBargainBean>> initBargain(String pid) {

        return mManager.createRetrofitService(GoodService.class).initBargain(pid);

    }

    public Observable<BaseBean<Object>> share(String pid,String type,String sharerId) {

        return mManager.createRetrofitService(GoodService.class).share(pid,type,sharerId);

    }

    /**
     * Cart additions go through the my service, and all five values are strings passed in the same
     * order, so the caller formats quantities.
     */
    public Observable<BaseBean<Object>> addGoodCar(String goods_id, String buy_num, String activity,
                                                    String quick, String seckill_id) {

        return mManager.createRetrofitService(MyService.class).addGoodCar( goods_id,  buy_num,  activity,
                 quick,  seckill_id);

    }

    public Observable<BaseBean<HtmlBean>> group_booking_rules() {

        return mManager.createRetrofitService(GoodService.class).group_booking_rules( );

    }

    /**
     * The global cart variant has its own argument set, again forwarded in the same order as the
     * service call.
     */
    public Observable<BaseBean<Object>> globalAddGoodCar(String goodsId, String num, String deducts, String deduction_default, String is_select) {

        return mManager.createRetrofitService(MyService.class).globalAddGoodCar( goodsId,  num,  deducts,
                 deduction_default,  is_select);

    }

    public Observable<BaseBean<Object>> globalAddCollection(String type, String goodsId) {

        return mManager.createRetrofitService(GoodService.class).globalAddCollection(type, goodsId);

    }
    public Observable<BaseBean<Object>> globalAddGoodsToShop(String goodsId) {

        return mManager.createRetrofitService(DynamicService.class).globalAddGoodsToShop(goodsId);

    }
}
