/*
 * Backs a shopping cart screen: listing, deletion and updatecartnum go through ShoppingCarService,
 * while addCollection uses GoodService. Each method fetches its service from the injected
 * IRepositoryManager at call time and forwards its string arguments in order without checks.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.ShoppingCarService;
import com.rensalor.xhr.mvp.entity.GetCartListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NewShoppingCartRepository implements IModel {
    private IRepositoryManager mManager;

    public NewShoppingCartRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //购物车列表
    public Observable<BaseBean<List<GetCartListBean>>> getCartList(String pageNum,
                                                                   String pageSize,
                                                                   String type) {
        return mManager.createRetrofitService(ShoppingCarService.class).getCartList(pageNum,pageSize,type);
    }

    //删除购物车
    public Observable<BaseBean<Object>> deletecart(String cartId,
                                                   String ids) {
        // Both a cartId and an ids string are sent. How several ids are joined inside ids is up to
        // the caller.
        return mManager.createRetrofitService(ShoppingCarService.class).deletecart(cartId,ids);
    }

    public Observable<BaseBean<Object>> addCollection(String id,
                                                      String goodsId) {
        return mManager.createRetrofitService(GoodService.class).addCollection(id,goodsId);
    }

    public Observable<BaseBean<Object>> updatecartnum(String cartId,
                                                      String pageSize,
                                                      String userId) {
        // The parameter named pageSize is just the second argument of updatecartnum. It is
        // forwarded by position and is not used for paging here.
        return mManager.createRetrofitService(ShoppingCarService.class).updatecartnum(cartId,pageSize,userId);
    }
}
