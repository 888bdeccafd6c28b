/*
 * Loads an introduction page and submits a special application. The work is split between
 * HomePageService and ProtocolService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.WebBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ApplySuperXinhongPersonRepository implements IModel {
        private IRepositoryManager mManager;

        public ApplySuperXinhongPersonRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * The name differs from the call made: this fetches special() on HomePageService and returns
     * its web content as a WebBean.
     */
    public Observable<BaseBean <WebBean>> appIntroduced() {
        return mManager.createRetrofitService(HomePageService.class).special();
    }

    /**
     * Takes no arguments and returns an Object payload from ProtocolService.
     */
    public Observable<BaseBean <Object>> applyXhrSpecial() {
        return mManager.createRetrofitService(ProtocolService.class).applyXhrSpecial();
    }

    @Override
    public void onDestroy() {

    }
}
