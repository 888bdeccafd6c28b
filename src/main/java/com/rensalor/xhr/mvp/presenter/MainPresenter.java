/*
 * Checks for an app update on each call to upApp and hands the UpdataAppBean to the view as
 * what=0. Unlike the loading-style presenters, it shows no progress indicator and ignores
 * unsuccessful responses silently. Request errors still go through the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;
import com.rensalor.xhr.mvp.model.MainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 首页
 * </pre>
 */
public class MainPresenter extends BasePresenter<MainRepository> {
    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * doOnSubscribe only registers the disposable and doFinally is empty, so the view gets no
     * loading state for this check. RetryWithDelay(0, 2) allows no retry.
     */
    public void upApp(Message msg) {
        mModel.upApp().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<UpdataAppBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<UpdataAppBean> value) {
                        // There is no else branch, so a response with isSuccess() false neither
                        // sends the Message nor shows text. The view hears about the check only
                        // when it succeeds.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, which comes first.
        mErrorHandler = null;
    }
}
