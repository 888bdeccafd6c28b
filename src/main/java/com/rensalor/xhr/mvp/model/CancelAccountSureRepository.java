/*
 * Sends a captcha to a phone and cancels an account by phone and captcha, both through
 * LogInService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CancelAccountSureRepository implements IModel {
        private IRepositoryManager mManager;

        public CancelAccountSureRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * phone and type are forwarded in that order, and the reply payload is Object.
     */
    public Observable<BaseBean <Object>> sendCaptcha(String phone,String type) {
        return mManager.createRetrofitService(LogInService.class).sendCaptcha(phone, type);
    }
    /**
     * phone and captcha are passed exactly as given. Nothing is checked here, so empty or null
     * values reach the service unchanged.
     */
    public Observable<BaseBean <Object>> cancelAccount(String phone,String captcha) {
        return mManager.createRetrofitService(LogInService.class).cancelAccount(phone, captcha);
    }

    @Override
    public void onDestroy() {

    }
}
