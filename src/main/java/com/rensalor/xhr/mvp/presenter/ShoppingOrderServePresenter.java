/*
 * Sends a screen's order and after-sale requests and returns each result to the caller's Message.
 * Every public method follows the same steps: it calls the matching repository request and runs it
 * on the io scheduler. It shows the target's loading state on subscribe and hides it in doFinally,
 * then handles the reply on the main thread. A successful bean's data goes into msg with its own
 * what code (0 returnList, 1 cancelReturn, 2 deleteAftersale, 3 addAftersaleExpress, 4
 * deleteOrder) and is handed to the target. A failed bean's message is shown instead. Errors go to
 * the shared RxErrorHandler, after an unknown-host error has asked an OnlineFragment target to
 * show its no-network state.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderServiceBean;
import com.rensalor.xhr.mvp.model.ShoppingOrderServeRepository;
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

public class ShoppingOrderServePresenter extends BasePresenter<ShoppingOrderServeRepository> {
    /**
     * Shared error handler taken from the app component. Every request passes it to its
     * ErrorHandleSubscriber, so requests have to be made before onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public ShoppingOrderServePresenter(AppComponent appComponent) {
        // The repository manager builds the model that becomes mModel, the source of every request
        // below.
        super(appComponent.repositoryManager().createRepository(ShoppingOrderServeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this presenter's reference to the shared handler once the base class has done
        // its cleanup.
        this.mErrorHandler = null;
    }

    /**
     * Loads the page given by pageNum and pageSize, both passed through unchanged. On success it
     * delivers the List<OrderServiceBean> with what = 0.
     */
    public void returnList(final Message msg, int pageNum, int pageSize) {
        // The first subscribeOn puts the repository call on io. The later subscribeOn(mainThread)
        // governs doOnSubscribe, so showLoading runs on the UI thread, and observeOn brings
        // onNext, onError and doFinally back there as well.
        mModel.returnList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription lets the base presenter dispose it. Disposal
                    // also fires doFinally, so loading is hidden even when the request is cut
                    // short.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderServiceBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<OrderServiceBean>> bean) {
                        // A reply can arrive without error and still report failure. In that case
                        // the server's message is shown and msg is never delivered, so the target
                        // learns of the failure only through showMessage.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            // Hands msg, carrying its what code and data, to the target's handler.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // UnknownHostException means the host name could not be resolved. Only an
                        // OnlineFragment target gets the no-network view; other targets just get
                        // the default handling below.
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        // Always delegated, so the shared RxErrorHandler still processes every
                        // error, the unknown-host case included. Loading is hidden by doFinally
                        // either way.
                        super.onError(t);
                    }
                });
    }

    /**
     * Cancels the return for itemIds, which is passed through as one string. Success is delivered
     * with what = 1 and whatever data the server returns.
     */
    public void cancelReturn(final Message msg, String itemIds) {
        mModel.cancelReturn(itemIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Same pipeline as returnList for the after-sale id; success uses what = 2.
     */
    public void deleteAftersale(final Message msg, String aftersaleId) {
        mModel.deleteAftersale(aftersaleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 2;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the express company code and the after-sale code to the repository in that order;
     * success uses what = 3.
     */
    public void addAftersaleExpress(final Message msg,String expressCompanyCode, String aftersaleCode) {
        mModel.addAftersaleExpress(expressCompanyCode,aftersaleCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 3;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * @param msg
     * @param id  订单id
     */
    public void deleteOrder(final Message msg, String id) {
        // Success is reported with what = 4. The target tells the five requests apart only by this
        // code, because one Message type carries all of them.
        mModel.deleteOrder(id)

                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 4;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }
}
