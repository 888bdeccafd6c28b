/*
 * Supplies a likes list from MyService, plus post listing, liking and state setting from
 * DynamicService. Every method obtains its service from the injected IRepositoryManager at call
 * time and returns the Observable unchanged. The three DynamicService methods repeat those in
 * MyMainDynamicRepository with the same argument order, so a change to those service signatures
 * must be made in both classes.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.entity.FindAllLikeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainPraiseRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainPraiseRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<List<FindAllLikeBean>>> findAllLike(String pageNum,
                                                                   String pageSize) {
        // No user id is passed, so which account's likes come back is decided outside this class.
        return mManager.createRetrofitService(MyService.class).findAllLike(pageNum,pageSize);
    }

    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String type,
                                                                                 String userId,
                                                                                 String keyword,
                                                                                 String sort,
                                                                                 String type2,
                                                                                 String pageNum,
                                                                                 String pageSize) {
        // As in MyMainDynamicRepository, the eighth service argument is always null.
        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(type,userId,keyword,sort,type2,pageNum,pageSize,null);
    }

    public Observable<BaseBean<Object>> addActiveLike(String id,
                                                      String activeId,
                                                      String status,
                                                      String userId) {
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(id,activeId,status,userId);
    }

    //设置权限
    public Observable<BaseBean<Object>> setState(String type,
                                                 String type2) {
        return mManager.createRetrofitService(DynamicService.class).setState(type,type2);
    }
}
