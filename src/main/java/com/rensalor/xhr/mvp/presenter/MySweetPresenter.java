/*
 * Loads one screen's data from MySweetRepository and reports it back through the caller's Message.
 * The request runs off the main thread and shows and hides loading on the target view. On a
 * successful BaseBean it sets what = 0 with the payload in obj; a failed BaseBean only shows the
 * server's text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MySweetBean;
import com.rensalor.xhr.mvp.model.MySweetRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MySweetPresenter extends BasePresenter<MySweetRepository> {
    private RxErrorHandler mErrorHandler;

    public MySweetPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MySweetRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 我的汤圆首页  what = 0
     */
    public void mySweet(Message msg) {
        // The first subscribeOn puts the request on the io scheduler; the later mainThread
        // subscribeOn only affects the doOnSubscribe above it, so showLoading runs on the main
        // thread, and observeOn delivers onNext there too.
        mModel.mySweet()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MySweetBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MySweetBean> value) {
                        // Failure here is the server's own flag; no what code is dispatched, so
                        // the view only sees the message text.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
