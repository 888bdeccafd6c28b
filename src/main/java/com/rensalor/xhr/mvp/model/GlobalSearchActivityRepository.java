/*
 * Fetches the global popular-search list by asking the repository manager for the home page
 * service and returning that service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GlobalSearchActivityRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalSearchActivityRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Nothing is scheduled or unwrapped here, so the caller subscribes and reads the list out of
     * the BaseBean envelope.
     */
    public Observable<BaseBean<List<PopularSearchesBean>>> globalPopularSearches() {

        return mManager.createRetrofitService(HomePageService.class).globalPopularSearches();

    }


}
