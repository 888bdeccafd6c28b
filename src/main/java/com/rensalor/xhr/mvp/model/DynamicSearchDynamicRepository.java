/*
 * Provides a list of actives plus actions on its items: liking, deleting an active and setting a
 * state for a user. All four calls go through DynamicService, fetched from the repository manager,
 * and each returns the raw Retrofit Observable.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicSearchDynamicRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicSearchDynamicRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Takes shopId and type where the cosmetics search passes orderByType and deleted, yet it
     * calls a service method of the same name. The argument positions must line up with the
     * signature that this call resolves to.
     */
    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String keyword, String onlyGoods,
                                                                                 String shopId, String userId, String orderByFilter,
                                                                                 String pageNum, String pageSize, String type) {
        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(keyword,onlyGoods,shopId, userId,orderByFilter,pageNum,pageSize,type);
    }

    public Observable<BaseBean<Object>> addActiveLike(String userId, String operation, String type, String activeId) {
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(userId, operation,type, activeId);
    }

    /**
     * Sends only userId and state. No active id is involved, so the call applies to the user
     * rather than to one item.
     */
    public Observable<BaseBean<Object>> setState(String userId, String state) {
        return mManager.createRetrofitService(DynamicService.class).setState(userId,state);
    }

    /**
     * Deletion is keyed by activeId alone, with no user id sent alongside it.
     */
    public Observable<BaseBean<Object>> deleteActive(String activeId) {
        return mManager.createRetrofitService(DynamicService.class).deleteActive(activeId);
    }
}
