/*
 * Lists the coupons that can be claimed and claims one by id through MyService. Each of these has
 * a plain form and a global form.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.CouponBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponCollectionRepository implements IModel {
        private IRepositoryManager mManager;

        public CouponCollectionRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * Takes no arguments and returns the whole coupon list in one BaseBean.
     */
    public Observable<BaseBean <List<CouponBean>>> getDiscountCenterList() {
        return mManager.createRetrofitService(MyService.class).getDiscountCenterList();
    }

    /**
     * couponId is forwarded unchanged, and the reply payload is Object.
     */
    public Observable<BaseBean <Object>> receiveDiscount(String couponId) {
        return mManager.createRetrofitService(MyService.class).receiveDiscount(couponId);
    }

    /**
     * Global counterpart of receiveDiscount, taking the same couponId.
     */
    public Observable<BaseBean <Object>> globalReceiveDiscount(String couponId) {
        return mManager.createRetrofitService(MyService.class).globalReceiveDiscount(couponId);
    }
    /**
     * Global counterpart of getDiscountCenterList, returning the same CouponBean list type.
     */
    public Observable<BaseBean <List<CouponBean>>> getGlobalDiscountCenterList() {
        return mManager.createRetrofitService(MyService.class).getGlobalDiscountCenterList();
    }


    @Override
    public void onDestroy() {

    }
}
