/*
 * Searches goods by keyword, category and price range, and adds a chosen good to the shop. Both
 * calls go through DynamicService, which is fetched from the repository manager on every call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicAdditionOfGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicAdditionOfGoodsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<Object>> addGoodsToShop(String id) {
        return mManager.createRetrofitService(DynamicService.class).addGoodsToShop(id);
    }

    /**
     * The price bounds and paging go as strings, forwarded positionally. Their order here must
     * match the service method's parameter order, because nothing is renamed or validated in
     * between.
     */
    public Observable<BaseBean<List<GoodSearchBean>>> searchGoods(String keyword, String categoryId, String minPrice, String maxPrice, String pageNum, String pageSize) {
        return mManager.createRetrofitService(DynamicService.class).searchGoods(keyword, categoryId,  minPrice,  maxPrice,  pageNum,  pageSize);
    }
}
