/*
 * Groups the sign-in requests against LogInService. Each method asks the repository manager for
 * the service and returns its Observable without subscribing, so the presenter owns threading and
 * error handling.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginRepository implements IModel {
    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Both login variants resolve to the same XhrLoginBean, so the result has one shape whichever
     * credential the user gave.
     */
    public Observable<BaseBean<XhrLoginBean>> loginOfCaptcha(String userPhone,String captcha){
        return mManager.createRetrofitService(LogInService.class).loginOfCaptcha(userPhone,captcha);
    }

    public Observable<BaseBean<XhrLoginBean>> login(String userPhone,String password){
        return mManager.createRetrofitService(LogInService.class).login(userPhone,password);
    }

    /**
     * The body is typed as Object, so callers use the BaseBean envelope to tell whether the
     * captcha was sent.
     */
    public Observable<BaseBean<Object>> sendCaptcha(String userPhone,String captchaType){
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(userPhone,captchaType);
    }

    /**
     * 微信登录
     */
    public Observable<BaseBean<XhrLoginBean>> weChatLoginOfOpenId(String openId){
        return mManager.createRetrofitService(LogInService.class).weChatLoginOfOpenId(openId);
    }
}
