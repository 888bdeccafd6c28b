/*
 * Presenter for one order's detail view: it loads an order by id and sends single actions on it
 * (cancel, delete, remind delivery, confirm receipt, after-sale steps), with a parallel set of
 * global-purchase methods. Every method runs the repository call on the io scheduler, shows
 * loading when subscribed and hides it in doFinally. On a successful BaseBean it writes a what
 * code and the payload into the caller's Message and dispatches it; otherwise it shows the bean's
 * message text. The codes are 0 detail, 1 cancel, 2 delete, 3 remind, 4 confirm, 5 cancel return,
 * 6 delete after-sale and 7 add express, and each global method reuses the code of its domestic
 * counterpart. All methods except the two detail loaders override onError to call showNoHTTP on
 * OnlineFragment targets when the host can't be resolved, then pass the error on.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.model.TheOrderDetailsRepository;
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

/**
 * Description: <订单详情><br>
 */
public class TheOrderDetailsPresenter extends BasePresenter<TheOrderDetailsRepository> {
    /**
     * Error handler from the AppComponent; each ErrorHandleSubscriber below is built with it and
     * forwards failures to it, and onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    public TheOrderDetailsPresenter(AppComponent appComponent) {
        // The repository comes from the component's repository manager and becomes mModel in
        // BasePresenter, which every request method below calls.
        super(appComponent.repositoryManager().createRepository(TheOrderDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the base presenter finishes its own cleanup before the
        // handler reference is released.
        this.mErrorHandler = null;
    }

    //订单详情
    public void orderDetail(Message msg,String id) {
		// The request is subscribed on io; the later subscribeOn(mainThread) only affects the
		// doOnSubscribe step above it, so showLoading runs on the main thread, and observeOn
		// delivers onNext and errors there as well. RetryWithDelay is given a maximum of 0 retries
		// and a 2-second delay, so a failed request is not sent again. doFinally hides the loader
		// after success, error or disposal.
		mModel.orderDetail(id)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(0, 2))
				.doOnSubscribe(disposable -> {
					// Registering the disposable with the base presenter ties the request to the
					// presenter's lifetime, so it can be disposed along with it.
					addDispose(disposable);
					// Runs on the main thread because of the subscribeOn(mainThread) that follows
					// this step.
					msg.getTarget().showLoading();
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> msg.getTarget().hideLoading())
				.subscribe(new ErrorHandleSubscriber<BaseBean<OrderDetailBean>>(mErrorHandler) {
					// There is no onError override here, so a missing network goes only to the
					// shared error handler and showNoHTTP is not called for this request.
					@Override
					public void onNext(BaseBean<OrderDetailBean> bean) {
						// isSuccess picks between the two outcomes; a failed bean never reaches
						// the view's message handler and only produces a text prompt.
						if (bean.isSuccess()) {
							// Code 0 marks a loaded order; globalOrderDetail sends the same code
							// with the same OrderDetailBean payload, so one view branch handles
							// both.
							msg.what = 0;
							msg.obj = bean.getData();
							// Hands msg, with what and obj now set, to its target; this is the
							// only route by which the view receives the result.
							msg.handleMessageToTargetUnrecycle();
						} else {
							// Shows the server's message text as returned; msg is not dispatched
							// and its fields are left unchanged.
							msg.getTarget().showMessage(bean.getMsg());
						}
					}
				});
	}

	//取消订单
	public void cancelOrder(Message msg,String id) {
		// Same pipeline as orderDetail; on success it dispatches code 1 with whatever data the
		// server returned, which may be any type because the payload is BaseBean<Object>.
		mModel.cancelOrder(id)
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
					public void onNext(BaseBean<Object> bean) {
						if (bean.isSuccess()) {
							msg.what = 1;
							msg.obj = bean.getData();
							msg.handleMessageToTargetUnrecycle();
						} else {
							msg.getTarget().showMessage(bean.getMsg());
						}
					}

					// Checked before the shared handling: an UnknownHostException, raised when the
					// host name can't be resolved, is treated as no network and shown only on
					// OnlineFragment targets; other targets get just the error handler's response.
					@Override
					public void onError(Throwable t) {
						//没网
						    if(t instanceof UnknownHostException){
								if(msg.getTarget() instanceof OnlineFragment){
								((OnlineFragment)msg.getTarget()).showNoHTTP();
								}
							}
						// super.onError runs in every case, so the RxErrorHandler still reports
						// the failure after the no-network view is shown.
						super.onError(t);
					}
				});
	}

	//删除订单
	public void deleteOrder(Message msg,String id) {
		// Deletes the order by id; success dispatches code 2, and error handling matches
		// cancelOrder.
		mModel.deleteOrder(id)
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
					public void onNext(BaseBean<Object> bean) {
						if (bean.isSuccess()) {
							msg.what =2;
							msg.obj =bean.getData();
							msg.handleMessageToTargetUnrecycle();
						} else {
							msg.getTarget().showMessage(bean.getMsg());
						}
					}
					@Override
					public void onError(Throwable t) {
						//没网
						if(t instanceof UnknownHostException){
							if(msg.getTarget() instanceof OnlineFragment){
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						super.onError(t);
					}
				});
	}

	//提醒发货
	public void remindDelivery(Message msg,String id) {
		// Asks for delivery of the order by id; success dispatches code 3, with the same
		// no-network handling as cancelOrder.
		mModel.remindDelivery(id)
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
						//没网
						if(t instanceof UnknownHostException) {
							if(msg.getTarget() instanceof OnlineFragment) {
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						super.onError(t);
					}
				});
	}

	/**
 	 * 确认收货
 	 */
    public void confirmOrder(Message msg, String id) {
        // Confirms receipt of the order by id; success dispatches code 4.
        mModel.confirmOrder(id)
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
                        //没网
                        if(t instanceof UnknownHostException) {
                            if(msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
                        }
                        super.onError(t);
					}
                });
    }

	/**
 	 * 撤销退货申请
 	 */
    public void cancelReturn(Message msg, String id) {
        // Withdraws a return request for the given id; success dispatches code 5.
        mModel.cancelReturn(id)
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
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 5;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        //没网
                        if(t instanceof UnknownHostException) {
                            if(msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

	/**
 	 * 删除售后申请
 	 */
    public void deleteAftersale(Message msg, String id) {
        // Deletes an after-sale request for the given id; success dispatches code 6.
        mModel.deleteAftersale(id)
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
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 6;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        //没网
                        if(t instanceof UnknownHostException) {
                            if(msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

	/**
 	 * 售后商品添加快递信息
 	 */
    public void addAftersaleExpress(Message msg, String id, String expressInfo) {
        // Passes both the after-sale id and the express info string to the repository unchanged;
        // success dispatches code 7, the highest code this presenter uses.
        mModel.addAftersaleExpress(id, expressInfo)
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
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 7;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        //没网
                        if(t instanceof UnknownHostException) {
                            if(msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }

	//全球购 订单详情
	public void globalOrderDetail(Message msg,String id) {
		// Global-purchase counterpart of orderDetail: it calls a different repository method but
		// dispatches the same code 0 with an OrderDetailBean, and like orderDetail it has no
		// onError override.
		mModel.globalOrderDetail(id)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(0, 2))
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					msg.getTarget().showLoading();
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> msg.getTarget().hideLoading())
				.subscribe(new ErrorHandleSubscriber<BaseBean<OrderDetailBean>>(mErrorHandler) {
					@Override
					public void onNext(BaseBean<OrderDetailBean> bean) {
						if (bean.isSuccess()) {
							msg.what = 0;
							msg.obj = bean.getData();
							msg.handleMessageToTargetUnrecycle();
						} else {
							msg.getTarget().showMessage(bean.getMsg());
						}
					}
				});
	}

	//全球购 取消订单
	public void globalCancelOrder(Message msg,String id) {
		// Global-purchase counterpart of cancelOrder; reuses code 1, so the view cannot tell the
		// two apart by what alone.
		mModel.globalCancelOrder(id)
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
						//没网
						if(t instanceof UnknownHostException){
							if(msg.getTarget() instanceof OnlineFragment){
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						super.onError(t);
					}
				});
	}

	//全球购 删除订单
	public void globalDeleteOrder(Message msg,String id) {
		// Global-purchase counterpart of deleteOrder; reuses code 2.
		mModel.globalDeleteOrder(id)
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
					public void onNext(BaseBean<Object> bean) {
						if (bean.isSuccess()) {
							msg.what =2;
							msg.obj =bean.getData();
							msg.handleMessageToTargetUnrecycle();
						} else {
							msg.getTarget().showMessage(bean.getMsg());
						}
					}
					@Override
					public void onError(Throwable t) {
						//没网
						if(t instanceof UnknownHostException){
							if(msg.getTarget() instanceof OnlineFragment){
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						super.onError(t);
					}
				});
	}

	//全球购 提醒发货
	public void globalRemindDelivery(Message msg,String id) {
		// Global-purchase counterpart of remindDelivery; reuses code 3.
		mModel.globalRemindDelivery(id)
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
						//没网
						if(t instanceof UnknownHostException) {
							if(msg.getTarget() instanceof OnlineFragment) {
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						super.onError(t);
					}
				});
	}

	// 全球购 确认收货
    public void globalConfirmOrder(Message msg, String id) {
        // Global-purchase counterpart of confirmOrder; reuses code 4 and has the same no-network
        // handling.
        mModel.globalConfirmOrder(id)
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
                        //没网
                        if(t instanceof UnknownHostException) {
                            if(msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        super.onError(t);
                    }
                });
    }
}
