/*
 * Loads one page of shop entries for a location and hands the list to the view through a Message.
 * GoodShopList runs the request off the main thread and shows a loading indicator while it is in
 * flight. It delivers the payload under what 0. A failed business result is shown through
 * showMessage, and exceptions go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodShopListBean;
import com.rensalor.xhr.mvp.model.RedStoreComplexRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RedStoreComplexPresenter extends BasePresenter<RedStoreComplexRepository> {

    private RxErrorHandler mErrorHandler;

    public RedStoreComplexPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(RedStoreComplexRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public void GoodShopList(Message msg, String pageSize, String page, String longitude, String latitude) {
        // The first argument to RetryWithDelay is the retry count, so 0 passes a failure straight
        // to the subscriber without retrying.
        mModel.GoodShopList(pageSize, page, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this callback fires, so
                    // showLoading runs on the UI thread. The earlier subscribeOn(io) still decides
                    // where the request itself runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodShopListBean>>>(mErrorHandler) {

                    // Runs on the main thread because of observeOn. The Unrecycle delivery leaves
                    // msg's fields readable after the view handles it.
                    @Override
                    public void onNext(BaseBean<List<GoodShopListBean>> base) {
                        if (base.isSuccess()) {
                            msg.what = 0;
                            msg.obj = base.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(base.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already built keep the handler they were given.
        this.mErrorHandler = null;
    }
}
