/*
 * Ties EarningListRepository to its presenter without any request methods. The constructor obtains
 * the repository and the shared RxErrorHandler from the AppComponent, and onDestroy calls the base
 * teardown before nulling the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.EarningListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EarningListPresenter extends BasePresenter<EarningListRepository> {

    private RxErrorHandler mErrorHandler;

    public EarningListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EarningListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
