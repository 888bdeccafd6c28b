/*
 * Only creates its repository and holds the shared error handler, with no request methods.
 * onDestroy clears the handler after the base cleanup.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.AppointmentRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppointmentPresenter extends BasePresenter<AppointmentRepository> {
    private RxErrorHandler mErrorHandler;

    public AppointmentPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AppointmentRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
