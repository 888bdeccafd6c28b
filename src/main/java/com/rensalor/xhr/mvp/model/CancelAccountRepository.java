/*
 * Fetches account-cancellation content from HomePageService as a WebBean.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CancelAccountRepository implements IModel {
        private IRepositoryManager mManager;

        public CancelAccountRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * Takes no arguments and returns WebBean content, the same type used by other page-content
     * calls in these models.
     */
    public Observable<BaseBean <WebBean>> cancelAccount() {
        return mManager.createRetrofitService(HomePageService.class).cancelAccount();
    }

    @Override
    public void onDestroy() {

    }
}
