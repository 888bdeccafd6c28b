/*
 * Creates a ChangePassWordRepository through the app component and keeps the app's RxErrorHandler;
 * no requests are defined here, so the handler is only held.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ChangePassWordRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChangePassWordPresenter extends BasePresenter<ChangePassWordRepository> {
    private RxErrorHandler mErrorHandler;

    public ChangePassWordPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ChangePassWordRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
