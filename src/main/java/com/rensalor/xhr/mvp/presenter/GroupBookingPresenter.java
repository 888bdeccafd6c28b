/*
 * Holds a GroupBookingRepository and an error handler from the AppComponent but defines no
 * requests of its own; onDestroy runs the base cleanup and then drops the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.GroupBookingRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GroupBookingPresenter extends BasePresenter<GroupBookingRepository> {
    private RxErrorHandler mErrorHandler;

    public GroupBookingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GroupBookingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
