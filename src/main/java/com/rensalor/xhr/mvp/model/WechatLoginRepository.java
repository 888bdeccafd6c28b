/*
 * Requests a verification code and binds a WeChat account to a phone through LogInService,
 * returning each Observable unchanged. weChatBinding takes a captcha argument, which the caller
 * must already hold.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WechatLoginRepository implements IModel {


    private IRepositoryManager mManager;

    public WechatLoginRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseBean<Object>> sendCaptcha( String phone, String type) {
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(phone,type);
    }
    /**
     * The six strings are forwarded in declared order: phone, captcha, openId, unionId, nickName,
     * headImg. Because all six are strings, a misordered call still compiles. Only this call
     * returns a typed XhrLoginBean.
     */
    public Observable<BaseBean<XhrLoginBean>> weChatBinding( String phone, String captcha, String openId, String unionId, String nickName, String headImg) {
        return mManager.createRetrofitService(LogInService.class).weChatBinding(phone,captcha,openId,unionId,nickName,headImg);
    }
    @Override
    public void onDestroy() {
    }
}
