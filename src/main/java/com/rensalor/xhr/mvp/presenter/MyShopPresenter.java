/*
 * Drives a shop page with three requests: the earnings of a chosen month, the goods list, and
 * deleting one item. Each takes the view's Message and runs its repository call on the io
 * scheduler, with loading shown on subscribe and hidden in doFinally on the main thread. On
 * success it sets what to 0, 1 or 2 before dispatching. These codes differ from
 * MyMainShopPresenter, where the list uses 0 and delete uses 1, so the view must match this class.
 * Unsuccessful responses only show the server message.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;
import com.rensalor.xhr.mvp.model.MyShopRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyShopPresenter extends BasePresenter<MyShopRepository> {
    /**
     * Shared by every subscriber created below and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyShopPresenter(AppComponent component) {
        // The repository given to the base constructor is what the methods call as mModel.
        super(component.repositoryManager().createRepository(MyShopRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 店铺每月收益  what = 0
     */
    public void shopEarningsMon(Message msg, String month) {
        // month goes to the repository as given; its format is set by the caller.
        mModel.shopEarningsMon(month)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ShopEarningsMonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ShopEarningsMonBean> value) {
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
     * 小店商品列表  what = 1
     */
    public void myShopGoods(Message msg, String pageNum, String pageSize, String status) {
        // Same repository call as the list in MyMainShopPresenter, but the reply is tagged what =
        // 1 here.
        mModel.myShopGoods(pageNum, pageSize, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MyShopGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MyShopGoodsBean>> value) {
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
     * 删除商品  what = 2，arg1 为列表位置
     */
    public void deleteMyShopGoods(Message msg, String id, int position) {
        // position is not sent. It is held by the callback and returned in arg1, so deleting the
        // item at index 4 yields what = 2 and arg1 = 4.
        mModel.deleteMyShopGoods(id)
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
                            msg.arg1 = position;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On refusal nothing is dispatched, so the view gets no what = 2 for
                            // this delete.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown.
        this.mErrorHandler = null;
    }
}
