/*
 * Loads the user's group-buy list one page at a time through the my service and returns the
 * service's Observable without changes.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MyGroupBuyListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GroupBuyingAllRepository implements IModel {
    private IRepositoryManager mManager;

    public GroupBuyingAllRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Page, page size and order status go out as strings in this order, and the caller picks which
     * status filter to request.
     */
    public Observable<BaseBean<List<MyGroupBuyListBean>>> myGroupBuyList(String page,String pageSize,String orderstatus) {

        return mManager.createRetrofitService(MyService.class).myGroupBuyList(page,pageSize,orderstatus);

    }


}
