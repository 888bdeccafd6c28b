/*
 * Supports changing the account phone number. One method requests a captcha through the login
 * service. The other sends the new number, the captcha and the old number to the reset call on
 * MyService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.api.service.MyService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 修改手机号的接口列表
 *
 */
public class SetPhoneNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public SetPhoneNumberRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<Object>> sendCaptcha(String phoneNumber, String type){
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(phoneNumber,type);
    }

    /**
     * The old phone number travels alongside the new one and the captcha, and the response payload
     * is an untyped Object.
     */
    public Observable<BaseBean<Object>> resetPhone(String phoneNumber, String captcha, String oldPhone){
        return mManager.createRetrofitService(MyService.class).resetPhone(phoneNumber,captcha,oldPhone);
    }
    @Override
    public void onDestroy() {
    }
}
