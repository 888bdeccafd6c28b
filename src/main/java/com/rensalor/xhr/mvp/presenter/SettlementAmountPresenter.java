/*
 * Drives the settlement and order-submission screens: each public method asks
 * SettlementAmountRepository for one server call, shows a loading indicator while it runs, and
 * hands the unwrapped result back to the view through the caller's Message. The view tells results
 * apart by message.what: 0 for a settlement preview (cart, buy-now or global), 1 for the address
 * lookup, and 2 for a submitted order. A response whose success flag is false never reaches the
 * view's message handler; the server's text is shown instead. The view must stay the Message's
 * target for the whole call, because loading, results and errors all go through
 * message.getTarget().
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.model.SettlementAmountRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SettlementAmountPresenter extends BasePresenter<SettlementAmountRepository> {
    /**
     * App-wide error handler from the AppComponent that every ErrorHandleSubscriber below is built
     * with; onDestroy clears it, so requests belong before that call.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Builds the repository through the framework's repository manager, which the base class keeps
     * as mModel, and takes the shared RxErrorHandler.
     */
    public SettlementAmountPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SettlementAmountRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 购物车购买确认结算
     * @param message
     * @param isGlobal
     * @param shopCardIds
     * @param addressId
     * @param invoiceType
     * @param invoiceTitle
     * @param dutyParagraph
     */
    public void previewOrder(Message message, int isGlobal, String shopCardIds,String addressId,String invoiceType,
                             String invoiceTitle, String dutyParagraph) {
        // The request is subscribed on the io scheduler. The second subscribeOn affects only the
        // doOnSubscribe above it, so showLoading runs on the main thread, and observeOn moves
        // onNext, onError and doFinally to the main thread as well. RetryWithDelay with a maximum
        // of 0 retries passes an error straight on, and doFinally hides the loading indicator
        // whether the call completes, fails or is disposed.
        mModel.previewOrder(isGlobal,shopCardIds,addressId,invoiceType,invoiceTitle,dutyParagraph)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so the base class can dispose
                    // of it when the presenter is destroyed.
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> data) {
                        // Checks the server's own success flag inside a response that did arrive;
                        // failures of the request itself go to onError, not to this branch.
                        if (data.isSuccess()) {
                            // Both previewOrder variants and globalPreviewOrder share code 0, so
                            // the view handles any of them as a preview result holding an
                            // OrderBean.
                            message.what = 0;
                            message.obj = data.getData();
                            // The Message is delivered without being recycled, which leaves it
                            // intact, so doFinally can still reach its target to call hideLoading
                            // afterwards.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // On a server-side failure nothing is delivered to the view's handler;
                            // only the server's message text is shown.
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An UnknownHostException, raised when the host name cannot be resolved,
                        // makes an OnlineFragment target run showNoHTTP; other targets and other
                        // errors skip this step.
                        if (t instanceof UnknownHostException && message.getTarget() instanceof OnlineFragment) {
                            ((OnlineFragment) message.getTarget()).showNoHTTP();
                        }
                        // Every error, including the one handled above, still goes on to the
                        // RxErrorHandler for global handling.
                        super.onError(t);
                    }
                });
    }

    /**
     * 立即购买确认结算
     * @param message
     * @param isGlobal
     * @param addressId
     * @param products
     */
    public void previewOrder(Message message, String isGlobal, String addressId,String products) {
        // Buy-now variant of the preview: a products string replaces the cart ids and invoice
        // data, and isGlobal is a String here. Unlike the cart variant it has no onError override,
        // so a name-resolution failure goes only to the RxErrorHandler.
        mModel.previewOrder(isGlobal,addressId,products)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> data) {
                        if (data.isSuccess()) {
                            message.what = 0;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询完善地址
     * @param message
     */
    public void adressInfo(Message message) {
        // Loads the address data for the settlement page; on success the view gets code 1 and a
        // SelectXhrAddressBean.
        mModel.adressInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectXhrAddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectXhrAddressBean> data) {
                        if (data.isSuccess()) {
                            message.what = 1;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交订单
     * @param message
     * @param isGlobal
     * @param shopCardIds
     * @param addressId
     * @param invoiceType
     * @param invoiceTitle
     * @param dutyParagraph
     * @param remarks
     * @param payTypes
     */
    public void newOrder(Message message, int isGlobal, String shopCardIds,String addressId, String invoiceType,
                         String invoiceTitle, String dutyParagraph, String remarks,String payTypes) {
        // Submits the order with remarks and payment types on top of the preview fields; on
        // success the view gets code 2 and the resulting OrderBean.
        mModel.newOrder(isGlobal,shopCardIds,addressId,invoiceType,invoiceTitle,dutyParagraph,remarks,payTypes)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> data) {
                        if (data.isSuccess()) {
                            message.what = 2;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException && message.getTarget() instanceof OnlineFragment) {
                            ((OnlineFragment) message.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 购物车购买确认结算（全球购）
     * @param message
     * @param isGlobal
     * @param shopCardIds
     * @param addressId
     * @param invoiceType
     * @param invoiceTitle
     * @param dutyParagraph
     */
    public void globalPreviewOrder(Message message, int isGlobal, String shopCardIds,String addressId,String invoiceType,
                                   String invoiceTitle, String dutyParagraph) {
        // Global-purchase version of the cart preview, which calls the repository's global
        // endpoint. It reuses code 0, so the view cannot tell it from a normal preview by what
        // alone.
        mModel.globalPreviewOrder(isGlobal,shopCardIds,addressId,invoiceType,invoiceTitle,dutyParagraph)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> data) {
                        if (data.isSuccess()) {
                            message.what = 0;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException && message.getTarget() instanceof OnlineFragment) {
                            ((OnlineFragment) message.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询完善地址（全球购）
     * @param message
     */
    public void globalAdressInfo(Message message) {
        // Global-purchase address lookup that answers with the same code 1 as adressInfo.
        mModel.globalAdressInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectXhrAddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectXhrAddressBean> data) {
                        if (data.isSuccess()) {
                            message.what = 1;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交订单（全球购）
     * @param message
     * @param isGlobal
     * @param shopCardIds
     * @param addressId
     * @param invoiceType
     * @param invoiceTitle
     * @param dutyParagraph
     * @param remarks
     */
    public void globalNewOrder(Message message, int isGlobal, String shopCardIds,String addressId, String invoiceType,
                               String invoiceTitle, String dutyParagraph, String remarks) {
        // Global-purchase order submission; it takes no payTypes argument and, like newOrder,
        // answers with code 2.
        mModel.globalNewOrder(isGlobal,shopCardIds,addressId,invoiceType,invoiceTitle,dutyParagraph,remarks)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderBean> data) {
                        if (data.isSuccess()) {
                            message.what = 2;
                            message.obj = data.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException && message.getTarget() instanceof OnlineFragment) {
                            ((OnlineFragment) message.getTarget()).showNoHTTP();
                        }
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the error handler after the base class has finished its own
        // teardown.
        this.mErrorHandler = null;
    }
}
