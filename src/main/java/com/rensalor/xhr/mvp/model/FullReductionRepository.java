/*
 * Searches for goods tied to a discount in two variants, a regular one and a global one. Both go
 * through GoodService, which is obtained from the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.CouponGoodBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FullReductionRepository implements IModel {
    private IRepositoryManager mManager;

    public FullReductionRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Filters by user, shop and keyword, with paging values sent as strings.
     */
    public Observable<BaseBean<List<CouponGoodBean>>> searchDiscountGoods(String userId, String shopId, String keyword, String pageNum, String pageSize) {
        return mManager.createRetrofitService(GoodService.class).searchDiscountGoods(userId,shopId,keyword,pageNum,pageSize);
    }

    /**
     * Takes the same arguments as searchDiscountGoods and returns the same element type. Only the
     * GoodService method differs.
     */
    public Observable<BaseBean<List<CouponGoodBean>>> globalSearchDiscountGoods(String userId, String shopId, String keyword, String pageNum, String pageSize) {
        return mManager.createRetrofitService(GoodService.class).globalSearchDiscountGoods(userId,shopId,keyword,pageNum,pageSize);

    }
}
