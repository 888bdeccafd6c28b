/*
 * Creates the repository and keeps the app-wide error handler, then releases the handler in
 * onDestroy; it starts no requests of its own, so mModel is only set up here.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.WechatBusinessLevelRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WechatBusinessLevelPresenter extends BasePresenter<WechatBusinessLevelRepository> {
    private RxErrorHandler mErrorHandler;

    public WechatBusinessLevelPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WechatBusinessLevelRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
