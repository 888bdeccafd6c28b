/*
 * Fetches the privacy policy as a ProtocolBean from ProtocolService, obtained through the shared
 * manager, and returns the Observable without subscribing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PrivacyPolicyRepository implements IModel {
    private IRepositoryManager mManager;

    public PrivacyPolicyRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }
    /**
     * This layer adds no parameters, so callers only subscribe and read the ProtocolBean.
     */
    public Observable<BaseBean<ProtocolBean>> privacyPolicy() {

        return mManager.createRetrofitService(ProtocolService.class).privacyPolicy();

    }

    @Override
    public void onDestroy() {

    }
}
