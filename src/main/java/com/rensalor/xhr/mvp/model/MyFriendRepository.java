/*
 * Lists friends and changes follow state through MyService. The list comes back as a single
 * FriendListBean, and following or unfollowing returns only the BaseBean envelope.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.FriendListBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyFriendRepository implements IModel {
    private IRepositoryManager mManager;

    public MyFriendRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<FriendListBean>> myFriendList(String fansIs, String isMutual){
        // fansIs and isMutual are forwarded as strings, and the filtering they select happens in
        // the service.
        return mManager.createRetrofitService(MyService.class).myFriendList(fansIs,isMutual);
    }

    public Observable<BaseBean<Object>> cancelFollowUser(String followId){
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(followId);
    }

    public Observable<BaseBean<Object>> followUser(String followId){
        // Takes the same followId as cancelFollowUser, so the two calls can toggle one user.
        return mManager.createRetrofitService(MyService.class).followUser(followId);
    }
}
