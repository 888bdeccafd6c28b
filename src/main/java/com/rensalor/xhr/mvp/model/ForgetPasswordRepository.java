/*
 * Handles password reset in two steps through LogInService. First it requests a captcha for a
 * phone number, then it resets the password using that captcha.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ForgetPasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public ForgetPasswordRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * type is passed through to the service unchanged; this repository does not fix its value.
     */
    public Observable<BaseBean<Object>> sendCaptcha(String phone,String type) {
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(phone,type);
    }

    /**
     * Expects the captcha from an earlier sendCaptcha call. The two requests share no state here,
     * so the caller must carry the captcha between them.
     */
    public Observable<BaseBean<Object>> resetPassword(String phone, String password,String captcha) {
        return mManager.createRetrofitService(LogInService.class).resetPassword(phone,password,captcha);
    }
}
