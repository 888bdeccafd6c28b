/*
 * Submits a registration through the login service and returns the login bean the call yields.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 注册提交的接口列表
 *
 */
public class SetLoginPasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public SetLoginPasswordRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    /**
     * Forwards the phone, password, captcha and invite code in that order with no local checks, so
     * any validation must happen before this call.
     */
    public Observable<BaseBean<XhrLoginBean>> register(String phone, String password, String captcha,String inviteCode){
        return mManager.createRetrofitService(LogInService.class).register(phone,password,captcha,inviteCode);
    }


    @Override
    public void onDestroy() {
    }
}
