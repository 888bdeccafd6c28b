/*
 * Builds a presenter over a QueryLogisticsRepository made by the app component's repository
 * manager, and holds the component's RxErrorHandler until onDestroy drops it after the base
 * teardown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.QueryLogisticsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class QueryLogisticsPresenter extends BasePresenter<QueryLogisticsRepository> {
    private RxErrorHandler mErrorHandler;

    public QueryLogisticsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(QueryLogisticsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
