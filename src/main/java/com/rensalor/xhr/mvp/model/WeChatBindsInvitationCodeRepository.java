/*
 * Binds an invitation code to a phone number through LogInService and returns the untyped BaseBean
 * Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WeChatBindsInvitationCodeRepository implements IModel {


    private IRepositoryManager mManager;

    public WeChatBindsInvitationCodeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The phone comes first and the code second. Both are plain strings, so swapping them at the
     * call site still compiles.
     */
    public Observable<BaseBean<Object>> boundInvcode( String phone, String invitationCode) {
        return mManager.createRetrofitService(LogInService.class).boundInvcode(phone,invitationCode);
    }
    @Override
    public void onDestroy() {
    }
}
