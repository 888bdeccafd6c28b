/*
 * Lists the user's shop goods page by page and deletes one good by its id. Both calls go through
 * MyService, obtained from the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditCommodityRepository implements IModel {
    private IRepositoryManager mManager;

    public EditCommodityRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<MyShopGoodsBean>>> myShopGoods(String userId, String pageNum,String pageSize) {
        return mManager.createRetrofitService(MyService.class).myShopGoods(userId,pageNum,pageSize);
    }

    /**
     * Deletion takes only the goods id. Refreshing the list afterwards needs a fresh myShopGoods
     * call, since this repository keeps no copy of the list.
     */
    public Observable<BaseBean<Object>> deleteMyShopGoods(String goodsId) {
        return mManager.createRetrofitService(MyService.class).deleteMyShopGoods(goodsId);
    }
}
