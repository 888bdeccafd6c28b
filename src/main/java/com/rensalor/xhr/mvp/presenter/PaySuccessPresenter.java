/*
 * Holds only the wiring the other presenters share: a repository created by the component's
 * repositoryManager and the RxErrorHandler, which onDestroy clears; it starts no requests.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.PaySuccessRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PaySuccessPresenter extends BasePresenter<PaySuccessRepository> {
    private RxErrorHandler mErrorHandler;

    public PaySuccessPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PaySuccessRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
