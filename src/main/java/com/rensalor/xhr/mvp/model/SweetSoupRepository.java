/*
 * Fetches the sweet detail bean from IngetralAndSweetService, with no arguments. The Observable is
 * returned as is, and onDestroy releases nothing because only the repository manager is held.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.IngetralAndSweetService;
import com.rensalor.xhr.mvp.entity.MySweetDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 我的汤圆的接口列表
 *
 */
public class SweetSoupRepository implements IModel {
    private IRepositoryManager mManager;

    public SweetSoupRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<MySweetDetailBean>> sweetDetail(){
        return mManager.createRetrofitService(IngetralAndSweetService.class).sweetDetail();
    }
    @Override
    public void onDestroy() {
    }
}
