/*
 * Lists and deletes the goods of the user's shop through MyService, which is fetched from the
 * injected IRepositoryManager on every call. MyShopRepository has the same two calls with
 * identical signatures.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainShopRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainShopRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //我的商品列表
    public Observable<BaseBean<List<MyShopGoodsBean>>> myShopGoods(String pageNum,
                                                                   String pageSize,
                                                                   String status) {
        // Arguments keep their order when forwarded (pageNum, pageSize, then status), all as
        // strings with no default applied.
        return mManager.createRetrofitService(MyService.class).myShopGoods(pageNum,pageSize,status);
    }

    //删除我的商品
    public Observable<BaseBean<Object>> deleteMyShopGoods(String id) {
        return mManager.createRetrofitService(MyService.class).deleteMyShopGoods(id);
    }
}
