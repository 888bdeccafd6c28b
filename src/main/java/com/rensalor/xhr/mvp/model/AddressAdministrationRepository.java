/*
 * Lists and deletes saved addresses through AddressService. A parallel pair of global methods
 * calls separate global endpoints on the same service. Every method creates the service from the
 * repository manager on each call and returns its Observable as is.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.AddressService;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddressAdministrationRepository implements IModel {
        private IRepositoryManager mManager;

        public AddressAdministrationRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    public Observable<BaseBean<List<SelectXhrAddressBean>>> selectXhrAddress() {
        return mManager.createRetrofitService(AddressService.class).selectXhrAddress();
    }

    /**
     * addressId is forwarded unchanged. The delete reply carries an Object payload, so no address
     * data comes back from this call.
     */
    public Observable<BaseBean<Object>> deleteXhrAddress(String addressId) {
        return mManager.createRetrofitService(AddressService.class).deleteXhrAddress(addressId);
    }
    /**
     * Returns the same SelectXhrAddressBean list type as selectXhrAddress, so either result fits
     * the same handling on the caller's side.
     */
    public Observable<BaseBean<List<SelectXhrAddressBean>>> globalSelectXhrAddress() {
        return mManager.createRetrofitService(AddressService.class).globalSelectXhrAddress();
    }

    /**
     * Global counterpart of deleteXhrAddress, with the same addressId argument and the same Object
     * reply.
     */
    public Observable<BaseBean<Object>> globalDeleteXhrAddress(String addressId) {
        return mManager.createRetrofitService(AddressService.class).globalDeleteXhrAddress(addressId);
    }


    @Override
    public void onDestroy() {

    }
}
