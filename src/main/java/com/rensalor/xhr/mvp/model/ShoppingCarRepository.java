/*
 * Groups the shopping cart calls into two parallel sets: the regular cart and a global cart with
 * matching list, delete, quantity and collection methods. Cart operations go to the cart service,
 * collections go to the goods service, and the overseas shopping info comes from the home page
 * service. Every method gets its service from the repository manager and returns the Observable
 * without subscribing. All ids, counts and paging values are passed as strings.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.ShoppingCarService;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.NullCartBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 购物车的接口列表
 *
 */
public class ShoppingCarRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingCarRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    /**
     * Requests a page by number and size, both as strings. The result is a list of cart beans, the
     * same type the global list returns.
     */
    public Observable<BaseBean<List<GetCartListBean>>> getCartList(String userId,String pageNum,String pageSize){
        return mManager.createRetrofitService(ShoppingCarService.class).getCartList(userId,pageNum,pageSize);
    }
    public Observable<BaseBean<OverseasShopping>> overseasShopping(){
        return mManager.createRetrofitService(HomePageService.class).overseasShopping();
    }
    public Observable<BaseBean<NullCartBean>> nullCart(){
        return mManager.createRetrofitService(ShoppingCarService.class).nullCart();
    }
    /**
     * The regular delete is keyed by goods id, whereas deleteGlobalCart is keyed by cart id.
     */
    public Observable<BaseBean<Object>> deletecart(String goodsId,String userId){
        return mManager.createRetrofitService(ShoppingCarService.class).deletecart(goodsId,userId);
    }

    public Observable<BaseBean<Object>> addCollection(String goodsId,String userId){
        return mManager.createRetrofitService(GoodService.class).addCollection(goodsId,userId);
    }
    /**
     * The entry is named by carId here and by cartId in the global variant. Both forward num and
     * userId unchanged.
     */
    public Observable<BaseBean<Object>> updatecartnum(String carId,String num,String userId){
        return mManager.createRetrofitService(ShoppingCarService.class).updatecartnum(carId,num,userId);
    }
    /**
     * @param userId 当前用户id
     * @param page 页数
     * @param pageSize 页面大小
     */
    public Observable<BaseBean<List<GetCartListBean>>> getGlobalCartList(String userId, String page, String pageSize){
        return mManager.createRetrofitService(ShoppingCarService.class).getGlobalCartList(userId,page,pageSize);
    }
    /**
     * @param cartId 购物车id
     * @param userId 当前用户id
     */
    public Observable<BaseBean<Object>> deleteGlobalCart(String cartId, String userId){
        return mManager.createRetrofitService(ShoppingCarService.class).deleteGlobalCart(cartId,userId);
    }

    /**
     * @param goodsId 商品id
     * @param userId 当前用户id
     */
    public Observable<BaseBean<Object>> addGlobalCollection(String goodsId, String userId){
        return mManager.createRetrofitService(GoodService.class).addGlobalCollection(goodsId,userId);
    }
    /**
     * @param cartId 购物车id
     * @param num 商品数量
     * @param userId 当前用户id
     */
    public Observable<BaseBean<Object>> updateGlobalCartNum(String cartId, String num, String userId){
        return mManager.createRetrofitService(ShoppingCarService.class).updateGlobalCartNum(cartId,num,userId);
    }
    @Override
    public void onDestroy() {
    }
}
