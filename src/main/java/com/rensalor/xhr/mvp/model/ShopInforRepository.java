/*
 * Fetches the app introduction page from the home page service, with a global variant for the
 * global side. Both return the same web bean type and differ only in the endpoint they call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商家信息的接口列表
 *
 */
public class ShopInforRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopInforRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseBean<WebBean>> appIntroduced(){
        return mManager.createRetrofitService(HomePageService.class).appIntroduced();
    }
    public Observable<BaseBean<WebBean>> globalAppIntroduced(){
        return mManager.createRetrofitService(HomePageService.class).globalAppIntroduced();
    }
    @Override
    public void onDestroy() {
    }
}
