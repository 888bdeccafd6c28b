/*
 * Supplies a goods page with paged comment lists and with the group buys tied to a goods id, each
 * fetched through the goods service from the repository manager. Every method returns the
 * service's Observable unchanged, and nothing is cached or combined here.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.GoodCommentBean;
import com.rensalor.xhr.mvp.entity.IngPInBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GoodsCommentRepository implements IModel {
    private IRepositoryManager mManager;

    public GoodsCommentRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The arguments keep the order goodId, sort, page, which matches the service call exactly.
     */
    public Observable<BaseBean<List<GoodCommentBean>>> goodsCommentList(String goodId, String sort, String page) {

        return mManager.createRetrofitService(GoodService.class).goodsCommentList(goodId, sort, page);

    }

    public Observable<BaseBean<List<IngPInBean>>> groupBuyByGoodsId(String good_id) {

        return mManager.createRetrofitService(GoodService.class).groupBuyByGoodsId(good_id);

    }

    /**
     * Mirrors goodsCommentList with the same argument order but calls the global comment endpoint
     * instead.
     */
    public Observable<BaseBean<List<GoodCommentBean>>> globalGoodsCommentList(String goodId, String sort,String page) {

        return mManager.createRetrofitService(GoodService.class).globalGoodsCommentList(goodId, sort,page);

    }
}
