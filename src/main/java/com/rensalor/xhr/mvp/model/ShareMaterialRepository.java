/*
 * Fetches share material for a goods item from the goods service, keyed by goods id, user id,
 * poster id and type. All four are sent as strings, and the shop material bean's Observable is
 * returned without further processing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 分享素材的接口列表
 *
 */

public class ShareMaterialRepository implements IModel {

    private IRepositoryManager mManager;
    public ShareMaterialRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<ShopMetaierBean>> shareMaterial(String goodsId, String userId, String posterId,String type){
        return mManager.createRetrofitService(GoodService.class).shareMaterial(goodsId,userId,posterId,type);
    }
    @Override
    public void onDestroy() {
    }
}
