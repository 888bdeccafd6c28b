/*
 * Holds a repository and the component's error handler for its screen but issues no requests of
 * its own. Construction and teardown follow the same order as the other presenters: the repository
 * goes to the base class first, and the handler is released after the base onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.IntegralOrderObligationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IntegralOrderObligationPresenter extends BasePresenter<IntegralOrderObligationRepository> {
    private RxErrorHandler mErrorHandler;

    public IntegralOrderObligationPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(IntegralOrderObligationRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released after the base teardown, as in the presenters that use it.
        this.mErrorHandler = null;
    }
}
