/*
 * Drives the order list screens: fetching a page of orders, and cancelling, deleting, reminding
 * shipment for or confirming receipt of one order. These come in two parallel sets, one plain and
 * one global, each calling its own repository method. Every method shares one chain shape: the
 * call runs on an io thread, the target's loading indicator is shown on subscribe and hidden on
 * any end, and handling happens on the main thread. A successful response goes back through the
 * caller's Message with one what code per action (0 list, 1 cancel, 2 delete, 3 remind, 4
 * confirm), and the global set reuses the same codes. An unsuccessful response only shows its
 * message, and a missing host switches an OnlineFragment target to its no-network view.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.model.OrderToShoppingRepository;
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

/**
 * 订单列表及订单操作
 */
public class OrderToShoppingPresenter extends BasePresenter< OrderToShoppingRepository> {

    /**
     * Captured by each ErrorHandleSubscriber when a request starts; onDestroy nulls it, so no
     * request method should be called afterwards.
     */
    private RxErrorHandler mErrorHandler;

    public OrderToShoppingPresenter(AppComponent appComponent) {
        // The repository created here is handed to the base presenter and is the mModel every
        // request method below calls.
        super(appComponent.repositoryManager().createRepository(OrderToShoppingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 订单列表
     */
    public void orderList(final Message msg,final String startDate,final String endDate,final String keyword,final int pageNum,final int pageSize) {
        // Parameters arrive as startDate, endDate, keyword, pageNum, pageSize, the same order
        // passed to the repository. The paging values are not checked here, so page numbering and
        // size limits are whatever the repository and server accept.
        mModel.orderList(startDate,endDate,keyword,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // addDispose registers the subscription with the presenter before showLoading
                    // is called; because the later subscribeOn(mainThread) governs doOnSubscribe,
                    // this block runs on the main thread even though the request itself runs on
                    // io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderDetailBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailBean>> bean) {
                        // Only a bean whose isSuccess is true reaches the target through msg;
                        // otherwise the target is shown bean.getMsg() and receives no what code,
                        // so a list screen waiting for data gets nothing to render.
                        if (bean.isSuccess()) {
                            // what == 0 tells the target that msg.obj now holds the page's List of
                            // OrderDetailBean; an empty list is delivered the same way as a full
                            // one.
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // UnknownHostException is raised when the host name cannot be resolved;
                        // only an OnlineFragment target has showNoHTTP, so the instanceof check
                        // keeps other targets from a failed cast.
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        // super.onError runs for every error, the no-host case included, so the
                        // RxErrorHandler always gets the failure and doFinally still hides the
                        // loading view.
                        super.onError(t);
                    }
                });
    }


    /**
     * 取消订单
     */
    public void cancelOrder(final Message msg,final String orderId) {
        // Cancelling sends only orderId; on success the target gets what == 1, and msg.obj is set
        // to the response data as it comes, with no type assumed.
        mModel.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // showLoading is paired with hideLoading in doFinally, which runs after onNext
                    // and completion, after onError, or on disposal, so the indicator is cleared
                    // even when the response is a failure.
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
                        // A missing host during a cancel is handled the same way as during
                        // listing, so an OnlineFragment shows its no-network view even for a
                        // single-order action.
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }


    /**
     * 删除订单
     */
    public void deleteOrder(final Message msg,final String orderId) {
        // Same chain as cancelOrder; what == 2 is what lets the target tell a finished delete from
        // a finished cancel, since both carry only an orderId.
        mModel.deleteOrder(orderId)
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

    /**
     * 提醒发货
     */
    public void remindDelivery(final Message msg,final String orderId) {
        // Remind-delivery success is reported as what == 3; the what number is the only thing in
        // msg that names the finished action, so the codes must stay distinct within this set.
        mModel.remindDelivery(orderId)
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
                            msg.what = 3;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The cast is guarded by instanceof because getTarget is not typed as
                        // OnlineFragment; any other target type goes straight to super.onError.
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment)
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 确认收货
     */
    public void confirmOrder(final Message msg,final String orderId) {
        // Confirm-receipt success uses what == 4, the last code of the set; like the other
        // single-order actions it sends only orderId and leaves any list refresh to the target.
        mModel.confirmOrder(orderId)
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
                            msg.what = 4;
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


    //#####################全局订单
    /**
     * 全局 订单列表
     */
    public void globalOrderList(final Message msg,final String startDate,final String endDate,final String keyword,final int pageNum,final int pageSize) {
        // Global counterpart of orderList, with the same parameter order and the same what == 0,
        // so a target fed by both list methods cannot tell from msg alone which list arrived.
        mModel.globalOrderList(startDate,endDate,keyword,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderDetailBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailBean>> bean) {
                        // Data from the global list is placed in msg.obj the same way, as the
                        // response's List of OrderDetailBean.
                        if (bean.isSuccess()) {
                            msg.what = 0;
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
     *全局 取消订单
     */
    public void globalCancelOrder(final Message msg,final String orderId) {
        // Global cancel reports what == 1, matching cancelOrder; only the repository call differs
        // between the two.
        mModel.globalCancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Each call starts its own request, so two calls for one orderId send two
                    // global cancels, each with its own loading indicator and its own result
                    // message.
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
     * 全局 删除订单
     */
    public void globalDeleteOrder(final Message msg,final String orderId) {
        // Global delete reports what == 2, the same code as deleteOrder, and handles errors the
        // same way.
        mModel.globalDeleteOrder(orderId)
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
                        // An unsuccessful global delete leaves the target without a what == 2
                        // message; it only sees the server text from bean.getMsg().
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

    /**
     * 全局 提醒发货
     */
    public void globalRemindDelivery(final Message msg,final String orderId) {
        // Global remind-delivery reports what == 3, as remindDelivery does.
        mModel.globalRemindDelivery(orderId)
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
                            msg.what = 3;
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
     * 全局 确认收货
     */
    public void globalConfirmOrder(final Message msg,final String orderId) {
        // Global confirm-receipt reports what == 4; like every other method in this class, its
        // error path checks for an OnlineFragment before showing the no-network state.
        mModel.globalConfirmOrder(orderId)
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
                            msg.what = 4;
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
