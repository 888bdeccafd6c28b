/*
 * Wires a MyQrCodeRepository and the component's RxErrorHandler into a presenter that issues no
 * requests of its own; onDestroy runs the base teardown before clearing the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MyQrCodeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyQrCodePresenter extends BasePresenter<MyQrCodeRepository> {
    private RxErrorHandler mErrorHandler;

    public MyQrCodePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyQrCodeRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
