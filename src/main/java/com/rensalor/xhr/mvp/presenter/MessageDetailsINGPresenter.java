/*
 * Creates its repository and takes the error handler, defines no requests, and clears the handler
 * on destroy after the base class's own teardown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.MessageDetailsINGRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *     desc   : 消息详情
 * </pre>
 */
public class MessageDetailsINGPresenter extends BasePresenter<MessageDetailsINGRepository> {
    private RxErrorHandler mErrorHandler;

    public MessageDetailsINGPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MessageDetailsINGRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only after super.onDestroy has finished.
        mErrorHandler = null;
    }
}
