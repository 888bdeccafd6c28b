/*
 * Lists collected items page by page through MyService, using the same call as the commodity
 * collection repository.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.CollectionBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionShopRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionShopRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<CollectionBean>>> selectCollection(String type, String pageNum, String pageSize){
        // The endpoint and arguments match MyCollectionCommodityRepository.selectCollection, so
        // which collection comes back depends only on the type string.
        return mManager.createRetrofitService(MyService.class).selectCollection(type,pageNum,pageSize);
    }
}
