/*
 * Runs the two bargain requests for a screen and reports each result back through the caller's
 * Message. Each public method takes its Observable from the BargainRepository built in the
 * constructor and runs the request on an io thread. Around the request it shows and hides the
 * target's loading view on the main thread. On a successful BaseBean it sets what and obj and
 * delivers the message. A non-success response only shows the server's text, and stream errors go
 * to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AddBargainBean;
import com.rensalor.xhr.mvp.entity.BargainInfoBean;
import com.rensalor.xhr.mvp.model.BargainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BargainPresenter extends BasePresenter<BargainRepository> {
    /**
     * Passed to every ErrorHandleSubscriber so stream errors are reported in one place. It is
     * cleared in onDestroy, so no request should be started after that.
     */
    private RxErrorHandler mErrorHandler;

    public BargainPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(BargainRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 砍价详情  what = 0
     */
    public void getBargainInfo(Message msg, String bargainId, String goodsId) {
        // The later subscribeOn(main) makes the subscribe step, and so doOnSubscribe with
        // showLoading, run on the main thread, while the earlier subscribeOn(io) moves the request
        // itself to an io thread. RetryWithDelay(0, 2) allows no retries, so a failed request goes
        // straight to the error handler.
        mModel.getBargainInfo(bargainId, goodsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<BargainInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<BargainInfoBean> value) {
                        // isSuccess separates a business failure from a success. On failure the
                        // target only gets showMessage with the server text and never receives
                        // what = 0, so it must not wait for data.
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
     * 帮砍  what = 1
     */
    public void addBargain(Message msg, String spuId) {
        mModel.addBargain(spuId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<AddBargainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AddBargainBean> value) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
