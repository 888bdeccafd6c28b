/*
 * Gets its model, SweetSoupDetailRepository, from the app component's repository manager and keeps
 * the shared RxErrorHandler. onDestroy clears the handler only after the base presenter has
 * finished its own cleanup.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.SweetSoupDetailRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SweetSoupDetailPresenter extends BasePresenter<SweetSoupDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public SweetSoupDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SweetSoupDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
