/*
 * Reads the user's points and sign-in status from IngetralAndSweetService. Both calls take no
 * arguments and return the service Observable for the caller to subscribe to.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.IngetralAndSweetService;
import com.rensalor.xhr.mvp.entity.MyPointBean;
import com.rensalor.xhr.mvp.entity.MySignInBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：我的积分
 */
public class MyIntegralRepository implements IModel {
    private IRepositoryManager mManager;

    public MyIntegralRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 获取我的积分
     */
    public Observable<BaseBean<MyPointBean>> myPoint() {
        return mManager.createRetrofitService(IngetralAndSweetService.class).myPoint();
    }

    /**
     * 获取签到状态
     */
    public Observable<BaseBean<MySignInBean>> signIn() {
        // Returns a MySignInBean; like myPoint, it sends no arguments and leaves reading the
        // result to the caller.
        return mManager.createRetrofitService(IngetralAndSweetService.class).signIn();
    }
}
