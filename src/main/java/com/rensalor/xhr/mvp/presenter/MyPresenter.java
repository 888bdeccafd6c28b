/*
 * Loads the personal center data in one request and gives it to the view with what = 0. The call
 * runs on the io scheduler. showLoading runs on subscribe on the main thread, and hideLoading runs
 * in doFinally whether the stream completes, fails or is disposed. An unsuccessful response shows
 * the server message instead of dispatching, and thrown errors go to the component's
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.model.MyRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyPresenter extends BasePresenter<MyRepository> {
    private RxErrorHandler mErrorHandler;

    public MyPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 个人中心数据  what = 0
     */
    public void myCenterData(Message msg) {
        // Takes no parameters, so the same request is sent each time.
        mModel.myCenterData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MyCenterDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MyCenterDataBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // obj holds a single data object, not a list as in the paged
                            // presenters.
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
        // Released after the base teardown.
        this.mErrorHandler = null;
    }
}
