/*
 * Looks up the result of one group buy by team id through the goods service from the repository
 * manager, returning that service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.PinResultBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GroupBookingInforRepository implements IModel {
    private IRepositoryManager mManager;

    public GroupBookingInforRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The team id is passed straight through, and null or empty values are not checked here.
     */
    public Observable<BaseBean<PinResultBean>> groupBuyResult(String team_pin_sn) {

        return mManager.createRetrofitService(GoodService.class).groupBuyResult(team_pin_sn);

    }
}
