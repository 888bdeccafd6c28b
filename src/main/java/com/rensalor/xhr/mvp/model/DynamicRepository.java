/*
 * Exposes the same releaseActive request as the publishing repository, delegating to
 * DynamicService from the injected manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * goodsId and turboDiscId are primitive ints, so they cannot be null. The caller must supply
     * some int for each, even when nothing is linked.
     */
    public Observable<BaseBean<Object>> releaseActive(String userId, String content, String files, String mention,
                                                      String localName, String topics, int goodsId, int turboDiscId) {
        return mManager.createRetrofitService(DynamicService.class).releaseActive(userId, content, files, mention,
                localName, topics, goodsId, turboDiscId);
    }
}
