/*
 * Loads a filtered, paged list of activities and records likes on them through DynamicService,
 * which is fetched from the shared manager per call. Both methods return unsubscribed Observables.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PopularDressUpRepository implements IModel {
    private IRepositoryManager mManager;

    public PopularDressUpRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * All nine filters are Strings passed by position. Page, pageSize and the rest are not parsed
     * or validated here, and a swapped argument still compiles.
     */
    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String userId, String age, String page, String pageSize, String sex, String type, String integral, String region, String scosatoge) {

        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(userId,  age,  page,  pageSize,  sex,  type,  integral,  region,  scosatoge);

    }

    public Observable<BaseBean<Object>> addActiveLike( String activeid, String activeLike, String userId, String userIdOrLike) {

        return mManager.createRetrofitService(DynamicService.class).addActiveLike( activeid,  activeLike,  userId,  userIdOrLike);

    }

    @Override
    public void onDestroy() {

    }
}
