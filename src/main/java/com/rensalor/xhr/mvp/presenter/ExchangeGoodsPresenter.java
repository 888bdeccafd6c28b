/*
 * Creates its repository and takes the shared error handler at construction, defines no request
 * methods, and on onDestroy runs the base teardown before clearing the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ExchangeGoodsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ExchangeGoodsPresenter extends BasePresenter<ExchangeGoodsRepository> {

    public  ExchangeGoodsPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(ExchangeGoodsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


}
