/*
 * Submits the user's feedback text together with contact info through MyService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FeedBackRepository implements IModel {
    private IRepositoryManager mManager;

    public FeedBackRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Both strings are sent as given. There is no length or emptiness check here, so any
     * validation happens before this call.
     */
    public Observable<BaseBean<Object>> addFeedBackList(String feedback,String connectInfo) {
        return mManager.createRetrofitService(MyService.class).addFeedBackList(feedback,connectInfo);
    }
}
