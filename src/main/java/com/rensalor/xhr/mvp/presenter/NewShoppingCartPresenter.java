/*
 * Drives a shopping-cart screen through NewShoppingCartRepository: listing, quantity change,
 * deletion and moving an item to collection. Every method runs its request on io, shows loading
 * when subscribed, hides it in doFinally and observes on the main thread. On a successful BaseBean
 * the caller's Message gets a what code from 0 to 3 and is dispatched; the list call puts the data
 * in obj, while the three edit calls put the server's message text there. A failed BaseBean
 * reaches only showMessage, so the view receives no what code for it.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.model.NewShoppingCartRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NewShoppingCartPresenter extends BasePresenter<NewShoppingCartRepository> {
    private RxErrorHandler mErrorHandler;

    public NewShoppingCartPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(NewShoppingCartRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 购物车列表  what = 0
     */
    public void getCartList(Message msg, String type, String pageNum, String pageSize) {
        // type, pageNum and pageSize are Strings forwarded unchanged, so any paging arithmetic
        // happens in the caller.
        mModel.getCartList(type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GetCartListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GetCartListBean>> value) {
                        // obj holds the List<GetCartListBean> from getData(); what = 0 is the same
                        // for every page requested.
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
     * 修改数量  what = 1，arg1 为列表位置，arg2 为新数量，obj 为服务端提示文字
     */
    public void updatecartnum(Message msg, String type, String id, String num, int position) {
        // num goes to the server as text; it is parsed only after a successful reply.
        mModel.updatecartnum(type, id, num)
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
                        // Only a successful reply changes what, arg1 and arg2; on failure msg is
                        // left as the caller built it.
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.arg1 = position;
                            // Integer.valueOf needs num to be a decimal int string: "5" gives arg2
                            // = 5, and the Integer is unboxed into the int field.
                            msg.arg2 = Integer.valueOf(num);
                            // obj is set to getMsg() rather than getData(), so the view receives
                            // the server's text.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除  what = 2
     */
    public void deletecart(Message msg, String type, String ids) {
        // ids is one String forwarded unchanged; this method does no splitting or joining.
        mModel.deletecart(type, ids)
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
                            // Deletion reports no row position, only what = 2 with the server's
                            // text in obj.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 移入收藏  what = 3，obj 为服务端提示文字
     */
    public void addCollection(Message msg, String id, String type) {
        // Parameter order is id then type, the reverse of the other edit methods, and the
        // repository call keeps that order.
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
                            msg.what = 3;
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
        super.onDestroy();
        // Clearing the handler after super.onDestroy leaves earlier subscribers untouched, since
        // each received it at construction.
        this.mErrorHandler = null;
    }
}
