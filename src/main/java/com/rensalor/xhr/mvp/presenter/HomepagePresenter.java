/*
 * Drives the home screen's five requests: home page data, coupon claiming, the overseas shopping
 * check, the personal-center summary and invitation-code binding. Each method runs its request on
 * an io thread and shows and hides the target's loading on the main thread. On a successful
 * BaseBean it delivers the caller's Message with its own what code from 0 to 4. A non-success
 * response only shows the server text. The distinct what codes let one target handler tell the
 * five results apart.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.model.HomepageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomepagePresenter extends BasePresenter<HomepageRepository> {
    /**
     * Given to all five subscribers for stream errors; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public HomepagePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(HomepageRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 首页数据  what = 0
     */
    public void homePageMap(Message msg) {
        // Every method calls showLoading and hideLoading on the same target, so requests fired
        // together each toggle the loading view on their own.
        mModel.homePageMap()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrHomePageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrHomePageBean> value) {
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
    public void receiveDiscount(Message msg, String couponId, int position) {
        // position is not sent to the server. It is only echoed back in arg1, so the target knows
        // which coupon in its list was claimed.
        mModel.receiveDiscount(couponId)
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
                            // arg1 is set only on success; a failed claim shows the server text
                            // and the message is not delivered.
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
     * 全球购权限  what = 2，调用方放在 msg 里的 Bundle 原样带回
     */
    public void overseasShopping(Message msg) {
        // Only what and obj are written here, so any other data the caller stored in msg is still
        // there when the target receives it.
        mModel.overseasShopping()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OverseasShopping>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OverseasShopping> value) {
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
     * 个人中心数据（消息红点）  what = 3
     */
    public void myCenterData(Message msg) {
        // Runs the same pipeline as the other requests, so refreshing this summary also shows the
        // loading view.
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
                            msg.what = 3;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 绑定邀请码  what = 4
     */
    public void boundInvcode(Message msg, String invcode) {
        // The subscriber uses a raw BaseBean because only the success flag and the message text
        // are read.
        mModel.boundInvcode(invcode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        if (value.isSuccess()) {
                            msg.what = 4;
                            // obj is the server's message text, not data, so the target receives a
                            // confirmation string to show.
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
        // The base teardown runs first and the handler is dropped after it, so no method here
        // should be called once onDestroy has run.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
