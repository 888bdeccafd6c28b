/*
 * Fetches a paged list of GoodShopListBean from MyService through the shared manager and returns
 * the Observable unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.GoodShopListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RedStoreComplexRepository implements IModel {
    private IRepositoryManager mManager;

    public RedStoreComplexRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * All four String arguments are forwarded by position as received. Mixing up page2 and
     * pageSize still compiles but sends wrong values.
     */
    public Observable<BaseBean<List<GoodShopListBean>>> GoodShopList(String page, String page2, String pageSize, String pageSize2) {

        return mManager.createRetrofitService(MyService.class).GoodShopList(page,  page2,  pageSize,  pageSize2);

    }
    @Override
    public void onDestroy() {

    }
}
