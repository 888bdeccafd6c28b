/*
 * Builds its model, SpecialAnnouncementRepository, through the app component's repository manager
 * and keeps the shared RxErrorHandler until onDestroy. There the handler is cleared after the base
 * cleanup; the class declares no request methods.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.SpecialAnnouncementRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SpecialAnnouncementPresenter extends BasePresenter<SpecialAnnouncementRepository> {
    private RxErrorHandler mErrorHandler;

    public SpecialAnnouncementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SpecialAnnouncementRepository.class)); //如果没使用 IModel 可不要传入泛型参数
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
