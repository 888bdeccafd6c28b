/*
 * Provides one parameterless request, mySweet, on IngetralAndSweetService obtained from the
 * injected IRepositoryManager. It returns a MySweetBean wrapped in BaseBean.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.IngetralAndSweetService;
import com.rensalor.xhr.mvp.entity.MySweetBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MySweetRepository implements IModel {
    private IRepositoryManager mManager;

    public MySweetRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    //我的糖果首页
    public Observable<BaseBean<MySweetBean>> mySweet() {
        // No arguments are passed, so this class sends nothing that identifies the user.
        return mManager.createRetrofitService(IngetralAndSweetService.class).mySweet();
    }
}
