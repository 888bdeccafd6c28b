/*
 * Wraps the network calls used during registration. Two calls go to the login service to send a
 * captcha and to verify it. Two calls go to the protocol service to fetch the service agreement
 * and the privacy policy. Each method asks the injected repository manager for the Retrofit
 * service and returns its Observable unchanged, so subscribing, threading and error handling stay
 * with the caller.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 注册的接口列表
 *
 */
public class RegisterRepository implements IModel {
    /**
     * Source of the Retrofit service instances. It is set once in the constructor and used by
     * every method.
     */
    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseBean<Object>> sendCaptcha(String phoneNumber, String type){
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(phoneNumber,type);
    }
    public Observable<BaseBean<Object>> verifyCaptcha(String phoneNumber, String captcha){
        return mManager.createRetrofitService(LogInService.class).verifyCaptcha(phoneNumber,captcha);
    }

    public Observable<BaseBean<ProtocolBean>> serviceAgreement(){
        return mManager.createRetrofitService(ProtocolService.class).serviceAgreement();
    }
    public Observable<BaseBean<ProtocolBean>> privacyPolicy(){
        return mManager.createRetrofitService(ProtocolService.class).privacyPolicy();
    }
    @Override
    public void onDestroy() {
    }
}
