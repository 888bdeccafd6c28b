/*
 * Publishes a new active through DynamicService. The text, file list, mentions, location name,
 * topics and the linked goods and disc ids go straight into the Retrofit call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicPublishingRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicPublishingRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * files, mention and topics are single strings, so the caller must already encode any multiple
     * values into one string.
     */
    public Observable<BaseBean<Object>> releaseActive(String userId, String content, String files, String mention,
                                                      String localName, String topics, int goodsId, int turboDiscId) {
        return mManager.createRetrofitService(DynamicService.class).releaseActive(userId, content, files, mention, localName, topics, goodsId, turboDiscId);
    }
}
