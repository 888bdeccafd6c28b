/*
 * Lists the user's coupons from MyService in two forms. The regular form is paged by a page
 * string. The global form instead filters by the text typed in the input box and takes no page.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.DiscountBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 *购物车优惠劵的接口列表
 */
public class ShoppingCartCouponRepository implements IModel {
    private IRepositoryManager mManager;

    public ShoppingCartCouponRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    /**
     * Both forms return a list of discount beans.
     */
    public Observable<BaseBean<List<DiscountBean>>> selectDiscountListByUser(String userId,String page){
        return mManager.createRetrofitService(MyService.class).selectDiscountListByUser(userId,page);
    }
    /**
     * @param userId 用户id
     * @param selectName 用户输入框内容
     */
    public Observable<BaseBean<List<DiscountBean>>> globalSelectDiscountListByUser(String userId, String selectName){
        return mManager.createRetrofitService(MyService.class).globalSelectDiscountListByUser(userId,selectName);
    }
    @Override
    public void onDestroy() {
    }
}
