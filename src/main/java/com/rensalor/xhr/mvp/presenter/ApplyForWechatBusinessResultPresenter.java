/*
 * Builds its repository and keeps the shared error handler but sends no requests of its own.
 * onDestroy releases both through the base class and by clearing the field.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ApplyForWechatBusinessResultRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ApplyForWechatBusinessResultPresenter extends BasePresenter<ApplyForWechatBusinessResultRepository> {
    private RxErrorHandler mErrorHandler;

    public ApplyForWechatBusinessResultPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ApplyForWechatBusinessResultRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
