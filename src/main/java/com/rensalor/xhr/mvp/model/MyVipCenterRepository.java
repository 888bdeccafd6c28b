/*
 * Serves a VIP center screen: its info and coupon claiming come from MyService, and membership
 * returns a WebBean from HomePageService. Each call obtains its Retrofit service from the injected
 * IRepositoryManager and returns the Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyVipCenterBean;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyVipCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public MyVipCenterRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<MyVipCenterBean>> getVipCenterInfo() {
        return mManager.createRetrofitService(MyService.class).getVipCenterInfo();
    }
    //领优惠卷
    public Observable<BaseBean<Object>> receiveDiscount(String id) {
        // Only the id is sent. The payload type is Object, so callers can rely on nothing beyond
        // the BaseBean wrapper.
        return mManager.createRetrofitService(MyService.class).receiveDiscount(id);
    }
    public Observable<BaseBean<WebBean>> membership() {
        return mManager.createRetrofitService(HomePageService.class).membership();
    }
}
