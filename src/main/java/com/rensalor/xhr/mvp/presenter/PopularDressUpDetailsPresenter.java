/*
 * Presenter for a dress-up details screen that only wires up its repository and error handler; it
 * defines no request methods.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.PopularDressUpDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 流行装扮 - 流行装扮详情 Presenter
 *
 *
 * ================================================
 */
public class PopularDressUpDetailsPresenter extends BasePresenter<PopularDressUpDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public PopularDressUpDetailsPresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PopularDressUpDetailsRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Lets the base class release its model and subscriptions before the handler reference is
        // dropped.
        super.onDestroy();
        mErrorHandler = null;

    }
}
