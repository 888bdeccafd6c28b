/*
 * Holds a GroupBuyingRepository and an error handler taken from the AppComponent but defines no
 * request methods; onDestroy runs the base cleanup and then drops the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.GroupBuyingRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GroupBuyingPresenter extends BasePresenter<GroupBuyingRepository> {
    private RxErrorHandler mErrorHandler;

    public GroupBuyingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GroupBuyingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
