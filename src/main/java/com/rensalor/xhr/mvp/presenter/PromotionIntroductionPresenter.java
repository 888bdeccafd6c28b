/*
 * Presenter with no request methods. Its repository comes from the app component's repository
 * manager, and it holds the RxErrorHandler from the same component until onDestroy, which first
 * runs the base class teardown and then clears it.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.PromotionIntroductionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PromotionIntroductionPresenter extends BasePresenter<PromotionIntroductionRepository> {
    private RxErrorHandler mErrorHandler;

    public PromotionIntroductionPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PromotionIntroductionRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
