/*
 * Backs the settings page with five calls: fetching the special statement, the privacy policy and
 * the certification info, and binding or unbinding WeChat. Four of them use the protocol service,
 * while binding goes through the login service. Every method gets its service from the repository
 * manager and returns the Observable without subscribing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 设置页面的接口列表
 *
 */
public class SettingRepository implements IModel {

    private IRepositoryManager mManager;

    public SettingRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<ProtocolBean>> specialStatement(){
        return mManager.createRetrofitService(ProtocolService.class).specialStatement();
    }

    public Observable<BaseBean<Object>> unbundlingWeChat(){
        return mManager.createRetrofitService(ProtocolService.class).unbundlingWeChat();
    }

    public Observable<BaseBean<ProtocolBean>> privacyPolicy(){
        return mManager.createRetrofitService(ProtocolService.class).privacyPolicy();
    }
    public Observable<BaseBean<CertificationinfonBean>> certificationinfon(){
        return mManager.createRetrofitService(ProtocolService.class).certificationinfon();
    }
    /**
     * Takes the WeChat openid and unionid from the caller and forwards them unchanged. Unbinding,
     * by contrast, takes no arguments.
     */
    public Observable<BaseBean<Object>> bundlingWeChat(String openid,String unionid){
        return mManager.createRetrofitService(LogInService.class).bundlingWeChat(openid,unionid);
    }
    @Override
    public void onDestroy() {
    }
}
