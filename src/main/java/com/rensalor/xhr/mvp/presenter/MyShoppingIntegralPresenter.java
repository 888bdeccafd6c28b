/*
 * Serves a goods detail screen that can load a points item or a dumplings item, add it to
 * favorites or the cart, and report a share. Every method takes the view's Message, runs its
 * repository call on the io scheduler, shows loading on subscribe and hides it in doFinally. On
 * success it dispatches with its own what code: 0 and 1 carry a GoodDetailBean, 2 and 3 carry the
 * server's message text, and 5 carries the share reply. Unsuccessful responses only show the
 * server message, and thrown errors go to the RxErrorHandler from the component.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.model.MyShoppingIntegralRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyShoppingIntegralPresenter extends BasePresenter<MyShoppingIntegralRepository> {
    /**
     * Passed to each ErrorHandleSubscriber at subscribe time and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyShoppingIntegralPresenter(AppComponent component) {
        // The repository obtained from the component's manager becomes mModel in the base
        // presenter.
        super(component.repositoryManager().createRepository(MyShoppingIntegralRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 积分商品详情  what = 0
     */
    public void pointGoodsDetails(Message msg, String id) {
        // Both detail calls return the same GoodDetailBean type and differ only in the repository
        // method and the what code, 0 here and 1 below, so the view can tell which kind of item
        // loaded.
        mModel.pointGoodsDetails(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodDetailBean>>(mErrorHandler) {
                    // ErrorHandleSubscriber hands onError to mErrorHandler; onNext below handles
                    // only delivered replies.
                    @Override
                    public void onNext(BaseBean<GoodDetailBean> value) {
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
     * 汤圆商品详情  what = 1
     */
    public void goodsDumplings(Message msg, String id) {
        mModel.goodsDumplings(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodDetailBean> value) {
                        if (value.isSuccess()) {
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
     * 收藏  what = 2，obj 为服务端提示文字
     */
    public void addCollection(Message msg, String id, String type) {
        // type is passed through unchanged, so the same call serves whichever item kind the caller
        // names.
        mModel.addCollection(id, type)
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
                            // Unlike the detail calls, obj gets the message text, not the data, so
                            // the view receives the server's wording.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A refused collect or cart request shows the server text directly, so
                            // the view never sees what = 2 or 3 for it.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入购物车  what = 3，obj 为服务端提示文字
     */
    public void addGoodCar(Message msg, String goodId, String specId, String count, String type) {
        // All four values, count included, are strings passed on unchanged.
        mModel.addGoodCar(goodId, specId, count, type)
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
                            msg.what = 3;
                            // As with collecting, obj is the message text.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 分享上报（type "1" 为商品，同商品详情）  what = 5，界面不处理
     */
    public void share(Message msg, String shareId, String userId) {
        // The first argument is fixed to "1", so every share made through this presenter is
        // reported with that type regardless of the item shown.
        mModel.share("1", shareId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Even this share report toggles the loading indicator.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 5;
                            // obj carries the data part of the share reply.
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
        // Clears the handler only after the base teardown has run.
        this.mErrorHandler = null;
    }
}
