/*
 * Holds a HomePageToSwitchRepository and an error handler taken from the AppComponent without
 * issuing any requests; onDestroy runs the base cleanup first and then drops the handler
 * reference.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.HomePageToSwitchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePageToSwitchPresenter extends BasePresenter<HomePageToSwitchRepository> {
    private RxErrorHandler mErrorHandler;

    public HomePageToSwitchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HomePageToSwitchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
