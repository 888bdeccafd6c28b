/*
 * Fetches four agreement and policy texts, each as a ProtocolBean, and hands them to the view held
 * by the Message. The four methods share one RxJava chain. The request runs on the io scheduler,
 * results arrive on the main thread, and the subscription is registered with the base presenter.
 * Unlike most presenters here, these methods show no loading indicator: doOnSubscribe only
 * registers the subscription and doFinally does nothing. Success codes are shared in pairs, with
 * mallYinsi and userProtocol both sending what 2 and kgMallYinsi and privacyPolicy both sending
 * what 3.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.UploadIDCardRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UploadIDCardPresenter extends BasePresenter<UploadIDCardRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below so failures go through the app-wide handler; set
     * to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public UploadIDCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UploadIDCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void mallYinsi(Message msg) {
        mModel.mallYinsi()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
                            // A successful text arrives as what 2 with the ProtocolBean in obj; a
                            // failed response shows only the server message and sends nothing to
                            // the view's handleMessage.
                            msg.what = 2;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }


    public void userProtocol(Message msg) {
        mModel.userProtocol()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
                            // Same code 2 as mallYinsi, so a view that starts both receives two
                            // what 2 messages and can tell them apart only by the obj content.
                            msg.what = 2;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void kgMallYinsi(Message msg) {
        mModel.kgMallYinsi()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
                            // Code 3, shared with privacyPolicy below.
                            msg.what = 3;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void privacyPolicy(Message msg) {
        mModel.privacyPolicy()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
                            msg.what = 3;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
