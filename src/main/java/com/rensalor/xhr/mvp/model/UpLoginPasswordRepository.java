/*
 * Sends a login password change through MyService and hands back the service's Observable
 * unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UpLoginPasswordRepository implements IModel {


    private IRepositoryManager mManager;

    public UpLoginPasswordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Both passwords are passed as given, old first and then new, with no local check for empty or
     * equal values.
     */
    public Observable<BaseBean<Object>> updatePassword( String oldPassword, String newPassword) {
        return mManager.createRetrofitService(MyService.class).updatePassword(oldPassword,newPassword);
    }
    @Override
    public void onDestroy() {
    }
}
