/*
 * Wires a repository and the shared error handler into the presenter and issues no requests.
 * Nothing happens between construction and onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.RedsShopRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RedsShopPresenter extends BasePresenter<RedsShopRepository> {

    private RxErrorHandler mErrorHandler;

    public RedsShopPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(RedsShopRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler once the base presenter has been destroyed.
        this.mErrorHandler = null;
    }
}
