/*
 * Wires the repository for this coupon screen into BasePresenter and keeps the app's
 * RxErrorHandler. It defines no request methods, and onDestroy clears the handler only after the
 * base cleanup has run.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ShoppingCartCouponUsableRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Describe:购物车优惠券列表 （可用）
 */
public class ShoppingCartCouponUsablePresenter extends BasePresenter<ShoppingCartCouponUsableRepository> {

    private RxErrorHandler mErrorHandler;

    public ShoppingCartCouponUsablePresenter(AppComponent appComponent) {
        // The created repository becomes mModel.
        super(appComponent.repositoryManager().createRepository(ShoppingCartCouponUsableRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }
}
