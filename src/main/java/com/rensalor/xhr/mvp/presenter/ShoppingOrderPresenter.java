/*
 * Connects the order repository to BasePresenter and keeps the app's RxErrorHandler. No request
 * methods are defined here, and onDestroy drops the handler after the base presenter's cleanup.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ShoppingOrderRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Describe:提交订单
 */
public class ShoppingOrderPresenter extends BasePresenter<ShoppingOrderRepository> {

    private RxErrorHandler mErrorHandler;

    public ShoppingOrderPresenter(AppComponent appComponent) {
        // The created repository becomes mModel.
        super(appComponent.repositoryManager().createRepository(ShoppingOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }

}
