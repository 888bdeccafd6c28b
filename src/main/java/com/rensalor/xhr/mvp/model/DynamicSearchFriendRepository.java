/*
 * Searches users by keyword with paging, and follows or unfollows a result. The search uses
 * DynamicService, while the follow calls use MyService; both services come from the repository
 * manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.AnotherBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicSearchFriendRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicSearchFriendRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The paging arguments are strings forwarded unchanged, so the caller is responsible for
     * formatting them.
     */
    public Observable<BaseBean<List<AnotherBean>>> searchUser(String keyword,String pageNum,String pageSize) {
        return mManager.createRetrofitService(DynamicService.class).searchUser(keyword,pageNum,pageSize);
    }

    /**
     * These are the same MyService follow endpoints the details repository uses. Both accept only
     * the target user id.
     */
    public Observable<BaseBean<Object>> cancelFollowUser(String followUserId) {
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(followUserId);
    }

    public Observable<BaseBean<Object>> followUser(String followUserId) {
        return mManager.createRetrofitService(MyService.class).followUser(followUserId);
    }
}
