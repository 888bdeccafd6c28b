/*
 * Offers three paged goods searches to a presenter. Each method asks the repository manager for
 * the dynamic service and returns its Observable unchanged. The methods differ in the endpoint
 * they call and in whether a price range is sent: only globalSearchGoods takes startPrice and
 * endPrice.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GlobalSearchListActivityRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalSearchListActivityRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * All six strings reach the service in the order they arrive, with page, sort and prices
     * passed as text, so callers format any numbers themselves.
     */
    public Observable<BaseBean<List<GoodSearchBean>>> globalSearchGoods(String name,String page,String sort,String startPrice,String endPrice,String type) {

        return mManager.createRetrofitService(DynamicService.class).globalSearchGoods(name,page, sort, startPrice, endPrice,type);

    }
    public Observable<BaseBean<List<GoodSearchBean>>> globalSearchGoodsPoint(String name,String page,String sort,String type) {

        return mManager.createRetrofitService(DynamicService.class).globalSearchGoodsPoint(name,page, sort, type);

    }
    /**
     * Has the same argument shape as globalSearchGoodsPoint but calls a separate service endpoint.
     */
    public Observable<BaseBean<List<GoodSearchBean>>> globalGoodsDumplings(String name,String page,String sort,String type) {

        return mManager.createRetrofitService(DynamicService.class).globalGoodsDumplings(name,page, sort, type);

    }


}
