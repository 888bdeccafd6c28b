/*
 * Presenter that owns no requests of its own. The constructor builds a
 * PromotionAndIntroductionRepository through the app component's repository manager and keeps the
 * component's RxErrorHandler. onDestroy lets the base class tear down before it drops that
 * handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.PromotionAndIntroductionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PromotionAndIntroductionPresenter extends BasePresenter<PromotionAndIntroductionRepository> {
    private RxErrorHandler mErrorHandler;

    public PromotionAndIntroductionPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PromotionAndIntroductionRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
