/*
 * Creates a CouponsOverdueRepository through the app component and keeps the app's RxErrorHandler;
 * no requests are defined here, so both are only held.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.CouponsOverdueRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 功能描述：过期优惠券
 */
public class CouponsOverduePresenter extends BasePresenter<CouponsOverdueRepository> {
    private RxErrorHandler mErrorHandler;

    public CouponsOverduePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(CouponsOverdueRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before clearing the handler reference.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
