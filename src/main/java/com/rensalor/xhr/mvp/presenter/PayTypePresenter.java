/*
 * Starts payments and checks their status through PayTypeRepository, with separate methods for
 * normal orders, global orders and group orders. Each method runs the request on io, shows loading
 * on subscribe, hides it in doFinally and observes on the main thread, then writes the outcome
 * into the caller's Message. Starting a payment dispatches what = 1 with a PaymentBean, a
 * successful status check dispatches what = 2, and the group lookup dispatches what = 3. Only
 * orderYinshengPay turns a failure into a message code (what = -1 for a timeout); every other
 * failure only reaches showMessage.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PayPinBean;
import com.rensalor.xhr.mvp.entity.PaymentBean;
import com.rensalor.xhr.mvp.model.PayTypeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayTypePresenter extends BasePresenter<PayTypeRepository> {
    /**
     * Shared by every ErrorHandleSubscriber in this class, which take the errors that never reach
     * onNext.
     */
    private RxErrorHandler mErrorHandler;

    public PayTypePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PayTypeRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 下单成功，调起支付  what = 1；订单已超时 what = -1
     */
    public void orderYinshengPay(Message msg, String orderId, int payType) {
        // orderId and payType are forwarded unchanged; this method does not check either.
        mModel.orderYinshengPay(orderId, payType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose receives the disposable as soon as subscription starts, before
                    // the request emits anything.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaymentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PaymentBean> value) {
                        // Three outcomes: success, a timeout failure, or any other failure; only
                        // the first two dispatch msg.
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (value.getMsg() != null && value.getMsg().contains("超时")) {
                            // what = -1 is dispatched without setting obj, so obj keeps whatever
                            // the caller placed in msg.
                            msg.what = -1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 支付结果查询，成功时 what = 2
     */
    public void selectOrderPayStatus(Message msg, String orderId) {
        // Status checks run the same chain as payment starts, including showLoading, so each call
        // shows and hides the loading view.
        mModel.selectOrderPayStatus(orderId)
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
                            // obj is the untyped getData() of a BaseBean<Object>; what = 2 alone
                            // signals a successful check.
                            msg.what = 2;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 全球购下单成功，调起支付  what = 1
     */
    public void globalOrderYinshengPay(Message msg, String orderId, int payType) {
        // Global twin of orderYinshengPay with the same what = 1, but a failed reply, timeout text
        // included, only goes to showMessage.
        mModel.globalOrderYinshengPay(orderId, payType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaymentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PaymentBean> value) {
                        if (value.isSuccess()) {
                            // Shares what = 1 with orderYinshengPay, so the view's handler treats
                            // both payment starts alike.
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
     * 全球购支付结果查询，成功时 what = 2
     */
    public void globalSelectOrderPayStatus(Message msg, String orderId) {
        // Global twin of selectOrderPayStatus, dispatching the same what = 2 on success.
        mModel.globalSelectOrderPayStatus(orderId)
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
                            msg.what = 2;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 拼团购支付返回  what = 3
     */
    public void searchGroupByOrderId(Message msg, String orderId) {
        // Looks up group details by orderId; success dispatches a PayPinBean as what = 3.
        mModel.searchGroupByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PayPinBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PayPinBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 3;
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
        // Cleared after super.onDestroy; subscribers already built hold the handler they were
        // given.
        this.mErrorHandler = null;
    }
}
