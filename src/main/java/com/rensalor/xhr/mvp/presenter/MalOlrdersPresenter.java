/*
 * Holds only the repository and the error handler for its screen and releases the handler on
 * destroy; it starts no requests of its own.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MalOlrdersRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MalOlrdersPresenter extends BasePresenter<MalOlrdersRepository> {
    private RxErrorHandler mErrorHandler;

    public MalOlrdersPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MalOlrdersRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base class's own teardown has run.
        mErrorHandler = null;
    }
}
