/*
 * Backs a screen of activity posts with DynamicService calls: paged listing, liking, setting a
 * state and deleting a post. Each method requests the DynamicService Retrofit service from the
 * injected IRepositoryManager and returns the resulting Observable without transforming the
 * response. The BaseBean status and any errors are left for the subscriber to inspect.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainDynamicRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainDynamicRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<List<ActiveListByAllBean>>> selectActiveListByAll(String type,
                                                                                 String userId,
                                                                                 String keyword,
                                                                                 String sort,
                                                                                 String type2,
                                                                                 String pageNum,
                                                                                 String pageSize) {
        // The seven caller arguments map in order onto the first seven service parameters. The
        // eighth service argument is always null here, so this repository can never set it.
        return mManager.createRetrofitService(DynamicService.class).selectActiveListByAll(type,userId,keyword,sort,type2,pageNum,pageSize,null);
    }

    public Observable<BaseBean<Object>> addActiveLike(String id,
                                                      String activeId,
                                                      String status,
                                                      String userId) {
        // All four values, status included, are forwarded as strings in the same order, and
        // nothing here decides their content.
        return mManager.createRetrofitService(DynamicService.class).addActiveLike(id,activeId,status,userId);
    }

    //设置权限
    public Observable<BaseBean<Object>> setState(String type,
                                                 String type2) {
        return mManager.createRetrofitService(DynamicService.class).setState(type,type2);
    }

    //删除我的动态
    public Observable<BaseBean<Object>> deleteActive(String activeId) {
        return mManager.createRetrofitService(DynamicService.class).deleteActive(activeId);
    }
}
