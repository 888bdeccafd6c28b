/*
 * Queries an activity feed and records likes through DynamicService. The service is created from
 * the repository manager on each call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AttentionRepository implements IModel {
        private IRepositoryManager mManager;

        public AttentionRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * All eight String parameters are passed to the service by position, in the same order.
     * Because they share one type, a misordered call still compiles but sends values to the wrong
     * fields. pageNum and pageSize are text, so any paging arithmetic happens in the caller.
     */
    public Observable<BaseBean <List<ActiveListByAllBean>>> selectActiveListByAll(String pageNum
            ,String pageSize
            ,String topicId
            ,String sortType
            ,String keyword
            ,String userId
            ,String type
            ,String status) {
        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(pageNum,pageSize,topicId,sortType,keyword,userId,type,status);
    }

    /**
     * activeId, userId, likeType and state go to addActiveLike in that order. The reply payload is
     * Object.
     */
    public Observable<BaseBean <Object>> addActiveLike(String activeId
            ,String userId
            ,String likeType
            ,String state) {
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(activeId,userId,likeType,state);
    }


    @Override
    public void onDestroy() {

    }
}
