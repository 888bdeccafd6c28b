/*
 * Serves a recommendation feed by listing activities, liking them, changing their state and
 * deleting them through DynamicService. It also fetches share data for a good or for friends
 * through GoodService. Each method obtains its service from the shared manager per call and
 * returns the Observable unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Passes null as the last argument of an eight-argument overload, so that value is never
     * supplied from here. PopularDressUpRepository instead uses the nine-argument form with region
     * and scosatoge.
     */
    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String userId, String age, String page, String pageSize, String sex, String type, String integral) {

        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(userId,  age,  page,  pageSize,  sex,  type,  integral,null);

    }

    public Observable<BaseBean<Object>> addActiveLike( String activeid, String activeLike, String userId, String userIdOrLike) {

        return mManager.createRetrofitService(DynamicService.class).addActiveLike( activeid,  activeLike,  userId,  userIdOrLike);

    }

    public Observable<BaseBean<Object>> setState( String id, String stateOrId) {

        return mManager.createRetrofitService(DynamicService.class).setState(  id,stateOrId);

    }
    /**
     * Returns a list of Strings for the given id, and this class neither reads nor builds them.
     */
    public Observable<BaseBean<List<String>>> shareGood(String id) {

        return mManager.createRetrofitService(GoodService.class).shareGood(id);

    }
    public Observable<BaseBean<List<String>>> shareFriend() {

        return mManager.createRetrofitService(GoodService.class).shareFriend();

    }
    public Observable<BaseBean<Object>> deleteActive(String id) {

        return mManager.createRetrofitService(DynamicService.class).deleteActive(id);

    }
    @Override
    public void onDestroy() {

    }



}
