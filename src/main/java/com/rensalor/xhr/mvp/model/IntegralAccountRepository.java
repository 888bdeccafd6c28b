/*
 * Supports order checkout: it reads the delivery address from the address service, then previews
 * or places an order through the order service. Each Observable comes straight from the service
 * taken from the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.AddressService;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralAccountRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralAccountRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    public Observable<BaseBean<SelectXhrAddressBean>> adressInfo() {

        return mManager.createRetrofitService(AddressService.class).adressInfo( );

    }

    /**
     * previewOrder and newOrder share id, quick and spec, so a preview and its order can be built
     * from the same values.
     */
    public Observable<BaseBean<OrderBean>> previewOrder(String id,String quick,String spec) {

        return mManager.createRetrofitService(OrderService.class).previewOrder( id,  quick,  spec);

    }
    /**
     * recodeId is the one argument beyond those of previewOrder, and it is passed last.
     */
    public Observable<BaseBean<OrderBean>> newOrder(String id, String quick, String spec, String recodeId) {

        return mManager.createRetrofitService(OrderService.class).newOrder( id,  quick,  spec, recodeId);

    }


}
