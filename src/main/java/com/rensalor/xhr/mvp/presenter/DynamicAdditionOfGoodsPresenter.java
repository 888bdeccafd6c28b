/*
 * Searches goods and adds a chosen good to the shop through DynamicAdditionOfGoodsRepository,
 * reporting results to the view behind the caller's Message. Both requests run the repository call
 * on an IO thread, show a loading indicator when subscribed, and hide it in doFinally on the
 * Android main thread. Search results arrive as what 0 and a completed add as what 1. Failed
 * responses show the server's message, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.model.DynamicAdditionOfGoodsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicAdditionOfGoodsPresenter extends BasePresenter<DynamicAdditionOfGoodsRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicAdditionOfGoodsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicAdditionOfGoodsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void addGoodsToShop(Message msg, int position, GoodSearchBean goodSearchBean) {
        // Only the good's id is sent. The anonymous subscriber captures position and the
        // GoodSearchBean, so success returns them unchanged: position 3 comes back as arg1 3 with
        // the same bean in obj, not the response data.
        mModel.addGoodsToShop(goodSearchBean.getId())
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
                public void onNext(BaseBean<Object> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        msg.what=1;
                        msg.arg1=position;
                        msg.obj=goodSearchBean;
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }


    /**
     * 搜索商品
     */
    public void searchGoods(Message msg, String word, String categoryId, String sort, String start , String end,String pageNum) {
        // All six filters, pageNum included, are passed to the repository as strings in the order
        // received. Nothing here checks or converts them, so an empty or null filter reaches the
        // repository as is.
        mModel.searchGoods(word, categoryId, sort,start,end,pageNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean< List<GoodSearchBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseBean<List<GoodSearchBean>> subjectBaseBean) {
                    if(subjectBaseBean.isSuccess()) {
                        // An empty result list is delivered under what 0 like any other, because
                        // only isSuccess is checked.
                        msg.what=0;
                        msg.obj=subjectBaseBean.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(subjectBaseBean.getMsg());
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared error handler after the base class teardown. Later requests would hand
        // a null handler to their subscribers.
        this.mErrorHandler = null;
    }
}
