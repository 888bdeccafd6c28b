/*
 * Loads the coupon lists for the cart's coupon picker, with one method for the domestic cart and
 * one for the overseas cart. Both run the repository query on an IO thread, show loading once
 * subscribed, hide it when the stream ends and deliver on the main thread. A successful response
 * reaches the target as code 0 with the DiscountBean list in obj. A failed status shows the server
 * message, and transport errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.DiscountBean;
import com.rensalor.xhr.mvp.model.ShoppingCartCouponRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Describe:购物车优惠券列表 （选择可用）
 */
public class ShoppingCartCouponPresenter extends BasePresenter<ShoppingCartCouponRepository> {

    /**
     * Passed to each ErrorHandleSubscriber and set to null in onDestroy, after the base
     * presenter's cleanup.
     */
    private RxErrorHandler mErrorHandler;

    public ShoppingCartCouponPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShoppingCartCouponRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }

    /*
     获取国内优惠券列表
   */
    public void selectDiscountListByUser(Message msg, String uid, String stauts) {
        // uid and stauts are forwarded unchanged; this presenter does not interpret either value.
        mModel.selectDiscountListByUser(uid,stauts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties the request to the presenter, so it can be
                    // disposed along with it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DiscountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DiscountBean>> bean) {
                        if (bean.isSuccess()) {
                            // Code 0 with the coupon list. The overseas variant sends the same
                            // code, so the target tells them apart only by which method it called.
                            msg.what=0;
                            msg.obj=bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed status nothing is sent to the target beyond this text
                            // and the indicator being hidden.
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     获取国外优惠券列表
   */
    public void globalSelectDiscountListByUser(Message msg, String uid, String stauts) {
        // Same chain and reply as selectDiscountListByUser, reading through the repository's
        // overseas query instead.
        mModel.globalSelectDiscountListByUser(uid,stauts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DiscountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DiscountBean>> bean) {
                        if (bean.isSuccess()) {
                            msg.what=0;
                            msg.obj=bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }
}
