/*
 * Holds the repository for a details screen and the shared error handler, and issues no requests
 * of its own. Its whole lifecycle is construction followed by onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.RedStoreComplexDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RedStoreComplexDetailsPresenter extends BasePresenter<RedStoreComplexDetailsRepository> {

    private RxErrorHandler mErrorHandler;

    public RedStoreComplexDetailsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(RedStoreComplexDetailsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base presenter has been torn down.
        this.mErrorHandler = null;
    }
}
