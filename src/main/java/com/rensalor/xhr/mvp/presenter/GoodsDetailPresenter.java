/*
 * Fetches goods details, special-sale variants, bargain setup, share data and group-booking rules,
 * and sends collection, shop and cart requests, all through the same reactive chain on
 * GoodsDetailRepository. Each public method takes a Message from the view and runs the repository
 * call on an IO thread. The view shows loading from subscription until the stream ends. A
 * successful response is written into the message's what and obj fields and handed to the
 * message's target, while a failed one is shown as text through that target. Stream errors go to
 * the RxErrorHandler held in the shared field, and the view tells results apart only by the what
 * code each method sets.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.entity.InitBargainBean;
import com.rensalor.xhr.mvp.entity.PreGoodDetailBean;
import com.rensalor.xhr.mvp.model.GoodsDetailRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailRepository> {
    /**
     * Error handler taken from the AppComponent and passed to every ErrorHandleSubscriber below,
     * so stream errors are handled there rather than in each onNext; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The app's repository manager creates the repository, which becomes mModel in the base class;
     * every request method below calls into it.
     */
    public GoodsDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GoodsDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads regular goods details for spu_id. On success the view receives what = 0 with a
     * GoodDetailBean as obj, the same code and type that globalGoodsDetails uses.
     */
    public void goodsDetails(Message msg, String spu_id) {
        // The first subscribeOn is nearest the source, so the repository request runs on
        // Schedulers.io(). The later subscribeOn(mainThread) only moves the doOnSubscribe step to
        // the main thread, and observeOn(mainThread) delivers onNext and the finally step there.
        // RetryWithDelay(0, 2) allows zero retries with a two-second delay, so the first error is
        // passed straight on.
        mModel.goodsDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter lets the base class dispose
                    // this request together with the presenter's other subscriptions.
                    addDispose(disposable);
                    // This runs on the main thread because of the subscribeOn(mainThread) placed
                    // after this step, so the view can be touched here.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator shown at
                    // subscription is hidden in every case, including when onNext only shows a
                    // message.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodDetailBean> detailBean) {
                        // isSuccess reflects the status inside the response body; a network or
                        // parsing failure never reaches onNext and goes to the error handler
                        // instead.
                        if (detailBean.isSuccess()) {
                            msg.what = 0;
                            // obj carries the response data as a plain Object, so the view must
                            // cast it back to GoodDetailBean when it sees what = 0.
                            msg.obj = detailBean.getData();
                            // Delivers the filled message to the target view's handler.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // For an unsuccessful response the server's msg text is shown and the
                            // view's handler is not called, so no what code arrives.
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Loads pre-sale details for spu_id. The result arrives as what = 1 with a PreGoodDetailBean,
     * the same code and type used by pintuanDetails, kanjiaDetails and miaoshaDetails. The view
     * therefore cannot tell these four apart by what alone.
     */
    public void preSaleDetails(Message msg, String spu_id) {
        mModel.preSaleDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PreGoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PreGoodDetailBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as preSaleDetails against the repository's pintuanDetails call, reporting what = 1
     * with a PreGoodDetailBean on success.
     */
    public void pintuanDetails(Message msg, String spu_id) {
        mModel.pintuanDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PreGoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PreGoodDetailBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow against the repository's kanjiaDetails call, also reporting what = 1 with a
     * PreGoodDetailBean.
     */
    public void kanjiaDetails(Message msg, String spu_id) {
        mModel.kanjiaDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PreGoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PreGoodDetailBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow against the repository's miaoshaDetails call, also reporting what = 1 with a
     * PreGoodDetailBean.
     */
    public void miaoshaDetails(Message msg, String spu_id) {
        mModel.miaoshaDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PreGoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PreGoodDetailBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls initBargain for spu_id and, on success, reports what = 4 with an InitBargainBean as
     * obj.
     */
    public void initBargain(Message msg, String spu_id) {
        mModel.initBargain(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<InitBargainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<InitBargainBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 4;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a collection request for spu_id with attr passed through unchanged. On success the
     * view receives what = 2 with text to display.
     */
    public void addCollection(Message msg, String spu_id, String attr) {
        mModel.addCollection(spu_id, attr)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 2;
                            // Unlike the detail loaders, obj here is getMsg(), a String, and the
                            // response data is dropped.
                            msg.obj = detailBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends spu_id to the repository's addGoodsToShop call. Success reports what = 3 without
     * setting obj, so obj keeps whatever the passed message already held.
     */
    public void addGoodsToShop(Message msg, String spu_id) {
        mModel.addGoodsToShop(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests share data for spu_id and inviter_id, passing the literal "1" as the first
     * repository argument.
     */
    public void share(Message msg, String spu_id, String inviter_id) {
        mModel.share("1", spu_id, inviter_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> detailBean) {
                        // Only a successful response reaches the view, as what = 5 with the
                        // response data. With no else branch, a non-success response shows nothing
                        // and only ends the loading indicator.
                        if (detailBean.isSuccess()) {
                            msg.what = 5;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * Adds an item to the cart. goodId, specId, byNum, shop_id and remark are passed to the
     * repository unchanged as strings, and success reports what = 6 with the response data.
     */
    public void addGoodCar(Message msg, String goodId, String specId, String byNum,String shop_id,String remark) {
        mModel.addGoodCar(goodId, specId, byNum,shop_id,remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> userBean) {
                        if (userBean.isSuccess()) {
                            msg.what = 6;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads group-booking rules without any goods id and reports what = 7 with an HtmlBean as obj.
     */
    public void group_booking_rules(Message msg) {
        mModel.group_booking_rules()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<HtmlBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<HtmlBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 7;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same result contract as goodsDetails (what = 0, GoodDetailBean) but calls the repository's
     * global variant, so one view handler can serve both sources.
     */
    public void globalGoodsDetails(Message msg, String spu_id) {
        mModel.globalGoodsDetails(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodDetailBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Global counterpart of addCollection, also reporting what = 2 with the server's message
     * string as obj.
     */
    public void globalAddCollection(Message msg, String spu_id, String attr) {
        mModel.globalAddCollection(spu_id, attr)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 2;
                            msg.obj = detailBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Global counterpart of addGoodsToShop: what = 3 with obj left untouched.
     */
    public void globalAddGoodsToShop(Message msg, String spu_id) {
        mModel.globalAddGoodsToShop(spu_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Global counterpart of addGoodCar, reporting what = 6 with the response data as obj.
     */
    public void globalAddGoodCar(Message msg, String goodId, String specId, String byNum,String shop_id,String remark) {
        mModel.globalAddGoodCar(goodId, specId, byNum,shop_id,remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> userBean) {
                        if (userBean.isSuccess()) {
                            msg.what = 6;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first and then the handler reference is dropped. Request methods are
        // meant to be called only before onDestroy, since each passes this field to its
        // subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
