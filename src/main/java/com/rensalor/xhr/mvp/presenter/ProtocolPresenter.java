/*
 * Gives the base presenter a ProtocolRepository, created by the app component's repository
 * manager, as its model. It also holds the component's RxErrorHandler, which onDestroy releases
 * after the base class cleanup.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ProtocolRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProtocolPresenter extends BasePresenter<ProtocolRepository> {
    private RxErrorHandler mErrorHandler;

    public ProtocolPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ProtocolRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
