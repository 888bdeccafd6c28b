/*
 * Holds a repository and the app-wide error handler for its view but starts no requests itself;
 * onDestroy runs the base teardown first and then drops the handler reference.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.EvaluationOfSuccessRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EvaluationOfSuccessPresenter extends BasePresenter<EvaluationOfSuccessRepository> {

    public  EvaluationOfSuccessPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(EvaluationOfSuccessRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


}
