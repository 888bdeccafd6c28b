/*
 * Sends the after-sale requests for an order through the repository made in the constructor:
 * loading the reason list, applying for a whole-order return, and applying for a single item's
 * return. Each outcome goes back to the view held by the caller's Message. Every method builds the
 * same chain: the request runs on an io thread, the loading indicator is shown on the main thread
 * at subscription, results arrive on the main thread, and the indicator is hidden however the
 * stream ends. A successful BaseBean is delivered with msg.what set to 0, 1 or 2 to name the
 * request that finished, while an unsuccessful one only shows its server message. The
 * RxErrorHandler field is read when each subscriber is built and is cleared in onDestroy, so
 * requests must be started before destruction.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ServeReasonBean;
import com.rensalor.xhr.mvp.model.OrderRefundRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderRefundPresenter extends BasePresenter<OrderRefundRepository> {

    /**
     * Every ErrorHandleSubscriber built below receives this handler through its constructor; once
     * onDestroy nulls it, a new request would hand its subscriber a null handler.
     */
    private RxErrorHandler mErrorHandler;

    public OrderRefundPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderRefundRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 获取全部售后原因
     *
     */
    public void afterSale_reasonList(final Message msg) {
        // The two subscribeOn calls have separate jobs: the one nearest the source puts the
        // network call on Schedulers.io(), while the later mainThread one decides where
        // doOnSubscribe runs, so showLoading touches the view on the main thread.
        mModel.afterSale_reasonList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ServeReasonBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ServeReasonBean>> bean) {
                        // When isSuccess is false the target never receives msg and only gets
                        // bean.getMsg() shown, so a target waiting for what == 0 cannot count on a
                        // reply always arriving.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed host lookup puts an OnlineFragment target into its no-network
                        // state, while other targets and other errors get only the generic
                        // handling; super.onError is still called in every case so the
                        // RxErrorHandler sees the error.
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 售后--申请整单退货退款
     * @param msg
     * @param orderId
     * @param afterSaleType
     * @param returnReason
     * @param returnRemark
     * @param returnExplain
     */
    public void applyReturnWhole(final Message msg, final String orderId,  final int afterSaleType,final String returnReason,final String returnRemark,final String returnExplain) {
        // Arguments reach the repository in the order they arrive; what code 1 marks a finished
        // whole-order request, distinct from 0 for the reason list and 2 for the single-item
        // request.
        mModel.applyReturnWhole( orderId,  afterSaleType,returnReason,returnRemark,returnExplain)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }


    /**
     * 申请 商品售后
     * @param msg
     * @param orderId
     * @param skuId
     * @param afterSaleType
     * @param returnReason
     * @param returnRemark
     * @param returnImgUrl
     */
    public void applyReturn(final Message msg, final String orderId, final String skuId, final int afterSaleType, final String returnReason, final String returnRemark, final String returnImgUrl) {
        // Differs from applyReturnWhole by naming one skuId and carrying returnImgUrl in place of
        // returnExplain; success is reported with what == 2.
        mModel.applyReturn( orderId,  skuId,  afterSaleType,returnReason,returnRemark,returnImgUrl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 2;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

}
