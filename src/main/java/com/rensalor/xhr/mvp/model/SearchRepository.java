/*
 * Fetches the popular-search list for the search page from the home page service. The Observable
 * is returned unsubscribed, and onDestroy releases nothing because the class holds only the
 * repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 搜索页面的接口列表
 *
 */
public class SearchRepository implements IModel {

    private IRepositoryManager mManager;

    public SearchRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseBean<List<PopularSearchesBean>>> popularSearches(){
        return mManager.createRetrofitService(HomePageService.class).popularSearches();
    }

    @Override
    public void onDestroy() {
    }
}
