/*
 * Manages favourite goods by listing, adding and removing them, each in a domestic and an
 * international variant. Reads go through MyService and writes go through GoodService, both
 * obtained from the repository manager on each call. Every method returns the service Observable
 * unsubscribed, so the presenter must pick the matching variant and handle the BaseBean result.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.CollectionBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionCommodityRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionCommodityRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<CollectionBean>>> selectCollection(String type, String pageNum, String pageSize){
        // The type, pageNum and pageSize strings are forwarded unchanged.
        return mManager.createRetrofitService(MyService.class).selectCollection(type,pageNum,pageSize);
    }

    /**
     * 国际我的收藏列表
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<BaseBean<List<CollectionBean>>> globalSelectCollection(String type, String pageNum, String pageSize){
        return mManager.createRetrofitService(MyService.class).globalSelectCollection(type,pageNum,pageSize);
    }

    public Observable<BaseBean<Object>> addCollection(String goodsId,String type){
        // Adding takes a goods id and a type, but deleting takes a collection id, so the caller
        // needs the collection id, not the goods id, to remove an item.
        return mManager.createRetrofitService(GoodService.class).addCollection(goodsId,type);
    }

    /**
     * 国际收藏商品
     * @param goodsId
     * @param type
     * @return
     */
    public Observable<BaseBean<Object>> globalAddCollection(String goodsId,String type){
        return mManager.createRetrofitService(GoodService.class).globalAddCollection(goodsId,type);
    }

    public Observable<BaseBean<Object>> delCollection(String collectionId){
        return mManager.createRetrofitService(GoodService.class).delCollection(collectionId);
    }

    /**
     * 国际取消收藏商品
     * @param collectionId
     * @return
     */
    public Observable<BaseBean<Object>> globalDelCollection(String collectionId){
        return mManager.createRetrofitService(GoodService.class).globalDelCollection(collectionId);
    }
}
