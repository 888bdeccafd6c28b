/*
 * Fetches the list of active topics from DynamicService. The service is created from the
 * repository manager on each call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddTagsRepository implements IModel {
        private IRepositoryManager mManager;

        public AddTagsRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * Takes no filter and returns the whole topic list in one BaseBean. Nothing is subscribed
     * here; the caller subscribes to the Observable.
     */
    public Observable<BaseBean <List<XhrActiveTopicBean>>> getXhrActiveTopic() {
        return mManager.createRetrofitService(DynamicService.class).getXhrActiveTopic();
    }

    @Override
    public void onDestroy() {

    }
}
