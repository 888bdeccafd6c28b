/*
 * Loads a default address, previews an order and creates an order through the repository. Each
 * result is reported to the caller's Message under its own what code. Every method uses one
 * pattern: the request runs on the io scheduler, the loader is shown on subscribe and hidden in
 * doFinally on the main thread, and the BaseBean is unwrapped before dispatch. previewOrder and
 * newOrder take the same id, quick and spec inputs and both deliver an OrderBean, with newOrder
 * adding recodeId. The presenter keeps no state between calls, so the view must pass matching
 * values to each one itself.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.model.IntegralAccountRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IntegralAccountPresenter extends BasePresenter<IntegralAccountRepository> {
    /**
     * The handler is taken from the component in the constructor and passed to every
     * ErrorHandleSubscriber. Exceptions from these requests are therefore reported through it
     * rather than through onNext.
     */
    private RxErrorHandler mErrorHandler;

    public IntegralAccountPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(IntegralAccountRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 默认地址  what = 0
     */
    public void adressInfo(Message msg) {
        // retryWhen sits below the io subscribeOn and receives RetryWithDelay(0, 2), which is a
        // retry count of 0 and a delay of 2 seconds. Any resubscription it makes repeats only the
        // repository call, not the doOnSubscribe loading step further down.
        mModel.adressInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectXhrAddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectXhrAddressBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // obj carries whatever getData returns, including null, without any
                            // check.
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a server failure the target gets only the message text and no
                            // Message dispatch, so it sees no what value for this call.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 预览订单  what = 1
     */
    public void previewOrder(Message msg, String id, String quick, String spec) {
        // id, quick and spec reach the repository unchanged as strings. The presenter does no
        // validation, so empty values go to the server as given.
        mModel.previewOrder(id, quick, spec)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 新建订单  what = 2
     */
    public void newOrder(Message msg, String id, String quick, String spec, String recodeId) {
        // recodeId is the only input beyond those of previewOrder. The result has the same
        // OrderBean type, so the what value of 2 is the only thing that separates this result from
        // a preview at the target.
        mModel.newOrder(id, quick, spec, recodeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 2;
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
        // The handler is cleared after the base teardown, so the presenter releases its reference
        // to the shared error handler.
        this.mErrorHandler = null;
    }
}
