/*
 * Creates a CouponsUsedRepository through the app component and keeps the app's RxErrorHandler;
 * the class defines no requests, so both are only held until teardown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.CouponsUsedRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 功能描述：已使用优惠券
 */
public class CouponsUsedPresenter extends BasePresenter<CouponsUsedRepository> {
    private RxErrorHandler mErrorHandler;

    public CouponsUsedPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(CouponsUsedRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        // Base teardown runs before the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
