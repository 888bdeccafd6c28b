/*
 * Offers two parameterless MyService calls for a ranking screen: the ranking data as a
 * RankListBean and its rules as a ProtocolBean. Each call goes through a service fetched from the
 * injected IRepositoryManager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.RankListBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyRankingListRepository implements IModel {
    private IRepositoryManager mManager;

    public MyRankingListRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<RankListBean>> moneyRank() {
        return mManager.createRetrofitService(MyService.class).moneyRank();
    }

    public Observable<BaseBean<ProtocolBean>> rankingRules() {
        // Independent of moneyRank, so the two requests can be subscribed in any order or at the
        // same time.
        return mManager.createRetrofitService(MyService.class).rankingRules();
    }
}
