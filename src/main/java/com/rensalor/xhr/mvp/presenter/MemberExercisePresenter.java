/*
 * Creates its repository and takes the error handler but defines no requests. Its only behaviour
 * is to drop the handler on destroy, after the base class has cleaned up.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MemberExerciseRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *   desc   : 会员运动
 * </pre>
 */
public class MemberExercisePresenter extends BasePresenter<MemberExerciseRepository> {
    private RxErrorHandler mErrorHandler;

    public MemberExercisePresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MemberExerciseRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
