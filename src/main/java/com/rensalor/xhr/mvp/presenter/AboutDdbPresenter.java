/*
 * Presenter that gets its repository from the app component's repository manager and keeps the
 * app-wide RxJava error handler. It defines no requests of its own, so it never sends a Message to
 * a view.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.AboutDdbRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutDdbPresenter extends BasePresenter<AboutDdbRepository>{
    private RxErrorHandler mErrorHandler;

    public AboutDdbPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AboutDdbRepository.class));
        mErrorHandler=repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped only after the base class has run its own teardown, so
        // the destroyed presenter no longer holds the shared handler.
        this.mErrorHandler=null;
    }
}
