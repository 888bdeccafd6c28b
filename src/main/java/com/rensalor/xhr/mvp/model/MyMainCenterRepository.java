/*
 * Gathers the calls behind a user's homepage: loading it by shop, changing the shop cover,
 * following, unfollowing and adding to the blacklist. Each method fetches the MyService Retrofit
 * service from the injected IRepositoryManager and forwards its strings as they are. Nothing is
 * checked, cached or combined here, so empty or null values reach the service untouched.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainCenterRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<Object>> changeShopCover(String url) {
        return mManager.createRetrofitService(MyService.class).changeShopCover(url);
    }

    public Observable<BaseBean<PersonalHomepageBean>> personalHomepage(String shop) {
        return mManager.createRetrofitService(MyService.class).personalHomepage(shop);
    }

    public Observable<BaseBean<Object>> followUser(String allowId) {
        return mManager.createRetrofitService(MyService.class).followUser(allowId);
    }

    public Observable<BaseBean<Object>> cancelFollowUser(String allowId) {
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(allowId);
    }

    /**
     * The token comes from the caller rather than being read here, so every caller must supply it.
     */
    public Observable<BaseBean<Object>> addBlackList(String userId,String token) {
        return mManager.createRetrofitService(MyService.class).addBlackList(userId, token);
    }
}
