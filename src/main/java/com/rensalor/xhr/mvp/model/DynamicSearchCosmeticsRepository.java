/*
 * Searches actives and likes or unlikes them. Both calls go through DynamicService, obtained from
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

public class DynamicSearchCosmeticsRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicSearchCosmeticsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Passes eight string filters positionally, among them the keyword, the onlyGoods flag, the
     * ordering fields and a deleted filter. None of them is checked or given a default here; each
     * reaches the service exactly as given.
     */
    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String keyword, String onlyGoods, String userId, String orderByType, String orderByFilter, String pageNum, String pageSize, String deleted) {
        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(keyword,onlyGoods,userId,orderByType,orderByFilter,pageNum,pageSize,deleted);
    }

    /**
     * Forwards userId, operation, type and activeId to the service in exactly that order.
     */
    public Observable<BaseBean<Object>> addActiveLike(String userId, String operation, String type, String activeId) {
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(userId, operation,type, activeId);
    }
}
