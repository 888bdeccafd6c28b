/*
 * Fetches the list of past live broadcasts from LiveService through the injected repository
 * manager and returns the Observable for the caller to subscribe to.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LiveService;
import com.rensalor.xhr.mvp.entity.LiveListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LivePlaybackRepository implements IModel {
    private IRepositoryManager mManager;

    public LivePlaybackRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 获取往期精彩直播列表
     */
    public Observable<BaseBean<List<LiveListBean>>> getLivePlayList() {
        // Yields the same BaseBean<List<LiveListBean>> shape as the live home list call.
        return mManager.createRetrofitService(LiveService.class).getLivePlayList();
    }
}
