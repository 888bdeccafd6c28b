/*
 * Fetches agreement texts through ProtocolService. Each of the four methods takes no arguments and
 * returns a ProtocolBean wrapped in BaseBean. Each looks the service up from the manager per call
 * and passes the Observable back untouched, so choosing which text to show is the caller's job.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UploadIDCardRepository implements IModel {


    private IRepositoryManager mManager;

    public UploadIDCardRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * All four methods share one return type, so a subscriber can parse any of their results with
     * the same ProtocolBean handling.
     */
    public Observable<BaseBean<ProtocolBean>> mallYinsi() {
        return mManager.createRetrofitService(ProtocolService.class).mallYinsi();
    }

    public Observable<BaseBean<ProtocolBean>> userProtocol() {
        return mManager.createRetrofitService(ProtocolService.class).userProtocol();
    }
    public Observable<BaseBean<ProtocolBean>> kgMallYinsi() {
        return mManager.createRetrofitService(ProtocolService.class).kgMallYinsi();
    }

    public Observable<BaseBean<ProtocolBean>> privacyPolicy() {
        return mManager.createRetrofitService(ProtocolService.class).privacyPolicy();
    }

    @Override
    public void onDestroy() {
    }
}
