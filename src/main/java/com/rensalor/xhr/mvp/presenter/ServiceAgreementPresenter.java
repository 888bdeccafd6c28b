/*
 * Runs three requests that each return a WebBean and hands each result to the view through a
 * Message. Every method builds one chain: the repository call on an IO thread, a loading indicator
 * shown and hidden on the main thread, and on success the WebBean payload placed in the Message
 * and delivered to its target. An unsuccessful body only has its text shown, while stream failures
 * go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.ServiceAgreementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ServiceAgreementPresenter extends BasePresenter<ServiceAgreementRepository> {
    /**
     * Taken from the AppComponent in the constructor and cleared in onDestroy; each
     * ErrorHandleSubscriber below is built with it when its request starts.
     */
    private RxErrorHandler mErrorHandler;

    public ServiceAgreementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ServiceAgreementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void agreement(final Message mMessage) {
        // The first subscribeOn puts the request on Schedulers.io(). The later
        // subscribeOn(mainThread) makes the doOnSubscribe block run on the main thread so
        // showLoading can touch the view, and observeOn(mainThread) does the same for onNext and
        // doFinally. RetryWithDelay gets 0 as its retry limit, so a failed request is not
        // repeated.
        mModel.agreement()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose ties the subscription to the presenter's lifecycle so it can be
                    // cut off when the presenter is torn down.
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mMessage.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> bean) {
                        // isSuccess reflects the status inside the parsed body; a false value is
                        // not an Rx error, so it never reaches mErrorHandler and only the message
                        // is shown.
                        if (bean.isSuccess()) {
                            mMessage.what = 0;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void globalMallReturnExchange(final Message mMessage) {
        // Same chain as agreement; doFinally hides the loading view on completion, error or
        // disposal alike.
        mModel.globalMallReturnExchange()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mMessage.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> bean) {
                        if (bean.isSuccess()) {
                            // Code 1 is also set by globalUserShop, so the target receives both
                            // results under the same what value.
                            mMessage.what = 1;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void globalUserShop(final Message mMessage) {
        mModel.globalUserShop()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mMessage.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 1;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, then the reference to the app-wide handler is released.
        this.mErrorHandler = null;
    }
}
