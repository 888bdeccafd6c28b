package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.ClassroomRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 功能描述：学院
 */
public class ClassroomPresenter extends BasePresenter<ClassroomRepository> {
    /**
     * No requests are defined here. The presenter only holds the shared error handler, which
     * onDestroy releases.
     */
    private RxErrorHandler mErrorHandler;

    public ClassroomPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ClassroomRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
