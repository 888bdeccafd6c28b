/*
 * Runs three goods searches on the dynamic service, and each one returns a list of search results
 * wrapped in the common response bean. They differ only in the endpoint they hit and the filters
 * they send. The general search also sends inventory and a selection name, while the point and
 * dumplings variants take only the name, the keyword type and the paging values.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 搜索列表的接口列表
 *
 */
public class SearchListRepository implements IModel {

    private IRepositoryManager mManager;

    public SearchListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * All paging values travel as strings, so the caller must format page numbers before calling.
     */
    public Observable<BaseBean<List<GoodSearchBean>>> searchGoods(String goodsName, String inventory, String keywordType, String selectName, String page, String pageSize){
        return mManager.createRetrofitService(DynamicService.class).searchGoods(goodsName,inventory,keywordType,selectName,page,pageSize);
    }

    public Observable<BaseBean<List<GoodSearchBean>>> searchGoodsPoint(String goodsName,String keywordType,String page,String pageSize){
        return mManager.createRetrofitService(DynamicService.class).searchGoodsPoint(goodsName,keywordType,page,pageSize);
    }

    public Observable<BaseBean<List<GoodSearchBean>>> searchGoodsDumplings(String goodsName, String keywordType, String page, String pageSize){
        return mManager.createRetrofitService(DynamicService.class).searchGoodsDumplings(goodsName,keywordType,page,pageSize);
    }

    @Override
    public void onDestroy() {
    }
}
