/*
 * Holds the collection repository and the RxErrorHandler from the component but starts no
 * requests. onDestroy runs the base teardown first and then drops the handler reference.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MyCollectionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyCollectionPresenter extends BasePresenter<MyCollectionRepository> {
    private RxErrorHandler mErrorHandler;

    public MyCollectionPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyCollectionRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
