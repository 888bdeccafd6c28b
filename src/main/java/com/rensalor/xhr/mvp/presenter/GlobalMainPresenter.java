/*
 * Holds a repository and the shared error handler for its view but defines no requests; onDestroy
 * runs the base teardown and then clears the handler reference.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.GlobalMainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GlobalMainPresenter extends BasePresenter<GlobalMainRepository> {

    public  GlobalMainPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(GlobalMainRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


}
