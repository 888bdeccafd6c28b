/*
 * Creates an IntegralShopDetailRepository through the repository manager and keeps the shared
 * RxErrorHandler. No request methods exist here, so the presenter only sets up and tears down.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.IntegralShopDetailRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IntegralShopDetailPresenter extends BasePresenter<IntegralShopDetailRepository> {
    private RxErrorHandler mErrorHandler;


    public IntegralShopDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntegralShopDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        // Base teardown comes first. The handler field is then nulled so the finished presenter
        // drops its reference.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
