/*
 * Loads an introduction page and submits a special application. Both follow one pattern: the
 * request runs on an io thread, loading shows while it runs, and the result returns in the
 * caller's Message as what 0 or 1. On a server-reported failure nothing reaches handleMessage and
 * the server text is shown instead. applyXhrSpecial takes no input from its caller.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.ApplySuperXinhongPersonRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ApplySuperXinhongPersonPresenter extends BasePresenter<ApplySuperXinhongPersonRepository> {
    private RxErrorHandler mErrorHandler;

    public ApplySuperXinhongPersonPresenter(AppComponent component) {
        // The repository created here becomes mModel, and the error handler backs every subscriber
        // below.
        super(component.repositoryManager().createRepository(ApplySuperXinhongPersonRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 介绍页 html  what = 0
     */
    public void appIntroduced(Message msg) {
        // Same threading as the other requests: the source runs on io, while doOnSubscribe and the
        // result run on the main thread. RetryWithDelay(0, 2) lets a failure through without
        // retrying.
        mModel.appIntroduced()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> value) {
                        // A false isSuccess skips the target entirely, so the view gets no what 0,
                        // only the shown message.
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

    /**
     * 申请  what = 1，obj 为服务端提示文字
     */
    public void applyXhrSpecial(Message msg) {
        mModel.applyXhrSpecial()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            // Unlike the other methods, obj is the String from getMsg(), not the
                            // data, because this reply's data is typed only as Object.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing the handler after super.onDestroy() drops this presenter's reference to it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
