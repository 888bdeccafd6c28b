/*
 * Backs the home page and the personal center. It loads the home page map and overseas shopping
 * data from the home page service, and loads center data, coupon claims and invite-code binding
 * from the my service. Each call obtains its service from the repository manager and returns that
 * service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomepageRepository implements IModel {
    private IRepositoryManager mManager;

    public HomepageRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<XhrHomePageBean>> homePageMap() {

        return mManager.createRetrofitService(HomePageService.class).homePageMap();

    }
    /**
     * Claims one coupon by id; the payload is typed Object, so callers get no typed data beyond
     * the BaseBean envelope.
     */
    public Observable<BaseBean<Object>> receiveDiscount(String couponId) {

        return mManager.createRetrofitService(MyService.class).receiveDiscount(couponId);

    }

    public Observable<BaseBean<OverseasShopping>> overseasShopping() {

        return mManager.createRetrofitService(HomePageService.class).overseasShopping();

    }
    public Observable<BaseBean<MyCenterDataBean>> myCenterData() {

        return mManager.createRetrofitService(MyService.class).myCenterData();

    }
    /**
     * The result is a raw BaseBean with no type argument, so callers get an untyped payload.
     */
    public Observable<BaseBean> boundInvcode(String invcode) {

        return mManager.createRetrofitService(MyService.class).boundInvcode(invcode);

    }

}
