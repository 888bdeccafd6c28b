/*
 * Holds DynamicSearchRepository and the AppComponent's RxErrorHandler but issues no requests. The
 * constructor obtains both, and onDestroy runs the base teardown and then clears the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.DynamicSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DynamicSearchPresenter extends BasePresenter<DynamicSearchRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
