/*
 * Sends address create and update requests by building an AddressService through the repository
 * manager and returning its Observable untouched. No threading, error handling or validation
 * happens here; presenters subscribe to the result. Create and update each come in a plain and a
 * global form, and the caller picks which endpoint to hit.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.AddressService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Adds and updates an address. Plain and global variants call distinct AddressService endpoints;
 * the caller chooses between them.
 */
public class EditAddressRepository implements IModel {
    /**
     * The only state: the manager supplied at construction, used to obtain the Retrofit service on
     * every call.
     */
    private IRepositoryManager mManager;

    public EditAddressRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Every argument is a String, so the compiler cannot catch a swapped pair. The order must
     * match the AddressService method exactly, and isDefault and type are passed as text.
     */
    public Observable<BaseBean<Object>> commitSave(String province, String city, String district, String address,
                                                   String name, String phone, String isDefault, String type,
                                                   String provinceId, String cityId, String districtId) {
        return mManager.createRetrofitService(AddressService.class).commitSave(province, city, district, address,
                name, phone, isDefault, type, provinceId, cityId, districtId);
    }

    /**
     * Same argument list and order as commitSave. Only the service method differs.
     */
    public Observable<BaseBean<Object>> globalCommitSave(String province, String city, String district, String address,
                                                         String name, String phone, String isDefault, String type,
                                                         String provinceId, String cityId, String districtId) {
        return mManager.createRetrofitService(AddressService.class).globalCommitSave(province, city, district, address,
                name, phone, isDefault, type, provinceId, cityId, districtId);
    }

    /**
     * Update differs from commitSave by the address id, which sits between isDefault and type.
     * Placing it elsewhere would send the wrong value to each later field.
     */
    public Observable<BaseBean<Object>> updateXhrAddress(String province, String city, String district, String address,
                                                         String name, String phone, String isDefault, String id,
                                                         String type, String provinceId, String cityId, String districtId) {
        return mManager.createRetrofitService(AddressService.class).updateXhrAddress(province, city, district, address,
                name, phone, isDefault, id, type, provinceId, cityId, districtId);
    }

    /**
     * Same argument order as updateXhrAddress, including id after isDefault.
     */
    public Observable<BaseBean<Object>> globalUpdateXhrAddress(String province, String city, String district, String address,
                                                               String name, String phone, String isDefault, String id,
                                                               String type, String provinceId, String cityId, String districtId) {
        return mManager.createRetrofitService(AddressService.class).globalUpdateXhrAddress(province, city, district, address,
                name, phone, isDefault, id, type, provinceId, cityId, districtId);
    }

    /**
     * Nothing to release: the repository holds only the manager and starts no work of its own.
     */
    @Override
    public void onDestroy() {

    }
}
