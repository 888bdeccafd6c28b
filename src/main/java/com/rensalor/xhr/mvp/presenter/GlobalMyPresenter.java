/*
 * Gets its repository and the app-wide error handler at construction, starts no requests itself,
 * and on onDestroy runs the base teardown before dropping the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.GlobalMyRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GlobalMyPresenter extends BasePresenter<GlobalMyRepository> {

    public GlobalMyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GlobalMyRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


}
