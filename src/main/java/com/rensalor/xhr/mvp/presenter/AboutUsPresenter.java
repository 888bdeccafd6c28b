/*
 * Presenter that asks the app component's repository manager for its repository and keeps the
 * shared RxJava error handler. It sends no requests and posts nothing to a view.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.AboutUsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutUsPresenter extends BasePresenter<AboutUsRepository>{
    private RxErrorHandler mErrorHandler;

    public AboutUsPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AboutUsRepository.class));
        mErrorHandler=repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the handler after super.onDestroy() leaves the destroyed presenter without a
        // reference to the app-wide handler.
        this.mErrorHandler=null;
    }
}
