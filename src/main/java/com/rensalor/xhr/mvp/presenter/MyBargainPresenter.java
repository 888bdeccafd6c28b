/*
 * Holds the bargain repository and the RxErrorHandler from the component but issues no requests
 * itself. onDestroy runs the base teardown and then drops the handler reference.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MyBargainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyBargainPresenter extends BasePresenter<MyBargainRepository> {
    private RxErrorHandler mErrorHandler;

    public MyBargainPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyBargainRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
