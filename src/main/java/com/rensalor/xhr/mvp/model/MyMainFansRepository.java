package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.DynamicService;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.AnotherBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainFansRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainFansRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //我的粉丝列表
    public Observable<BaseBean<List<AnotherBean>>> searchMyFans(String keyword,
                                                                String pageNum,
                                                                String pageSize) {
        // Takes the list from DynamicService, while the follow actions below use MyService. Both
        // services come from the same injected IRepositoryManager, and each returned Observable
        // carries the raw BaseBean response.
        return mManager.createRetrofitService(DynamicService.class).searchMyFans(keyword, pageNum, pageSize);
    }

    //取消关注
    public Observable<BaseBean<Object>> cancelFollowUser(String id) {
        // Uses the same MyService endpoint as the attention and homepage repositories, so a change
        // to its signature affects all three.
        return mManager.createRetrofitService(MyService.class).cancelFollowUser(id);
    }
    //粉丝关注
    public Observable<BaseBean<Object>> followUser(String id) {
        return mManager.createRetrofitService(MyService.class).followUser(id);
    }
}
