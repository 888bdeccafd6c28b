/*
 * Binds an invitation code together with a recommend code through the login service and returns
 * that service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class InvitationCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public InvitationCodeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both codes go out in this order with no checks, so empty values are sent as given.
     */
    public Observable<BaseBean<Object>> boundInvcode(String inviteCode,String recommendCode) {

        return mManager.createRetrofitService(LogInService.class).boundInvcode(inviteCode, recommendCode);

    }

}
