/*
 * Creates SplashRepository as its model through the app component's repository manager and holds
 * the shared RxErrorHandler. onDestroy runs the base cleanup first, then clears that handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.SplashRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SplashPresenter extends BasePresenter<SplashRepository> {
    private RxErrorHandler mErrorHandler;

    public SplashPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SplashRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
