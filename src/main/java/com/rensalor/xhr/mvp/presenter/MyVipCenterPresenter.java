/*
 * Backs a member-center screen with three MyVipCenterRepository calls: center info, coupon claim
 * and a membership page. Each builds the same chain: request on io, loading shown at subscription
 * and hidden in doFinally, results observed on the main thread. A successful BaseBean is written
 * into the caller's Message with a distinct what code (0 info, 1 claim, 2 page) and dispatched; a
 * failed one only reaches showMessage. Network errors go to ErrorHandleSubscriber with the shared
 * RxErrorHandler instead of onNext.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyVipCenterBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.MyVipCenterRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyVipCenterPresenter extends BasePresenter<MyVipCenterRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * Both dependencies come from the component: the repository is built by its repositoryManager
     * for this class and handed to super, and the error handler is kept for every subscriber
     * created below.
     */
    public MyVipCenterPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyVipCenterRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 会员中心信息  what = 0
     */
    public void getVipCenterInfo(Message msg) {
        mModel.getVipCenterInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is passed to addDispose before showLoading, so the presenter
                    // holds the subscription from the moment it starts.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MyVipCenterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MyVipCenterBean> value) {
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
     * 领取优惠券  what = 1，arg1 为列表位置
     */
    public void receiveDiscount(Message msg, String id, int position) {
        // id is passed to the repository as given; position is not sent anywhere and only comes
        // back in arg1, so the view can match the result to the list entry the caller named.
        mModel.receiveDiscount(id)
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
                            // arg1 echoes position, e.g. claiming the coupon at index 3 dispatches
                            // what = 1, arg1 = 3.
                            msg.arg1 = position;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 会员说明 html  what = 2
     */
    public void membership(Message msg) {
        mModel.membership()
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
                        if (value.isSuccess()) {
                            // what = 2 carries a WebBean in obj, kept apart from the info result
                            // at what = 0.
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
        // Nulled after super.onDestroy; subscribers created earlier already received the handler
        // through their constructor.
        this.mErrorHandler = null;
    }
}
