/*
 * Loads web content that describes the shop for a view, in either the standard or the
 * global-purchase version, through ShopInforRepository. Both methods follow the same path: the
 * request runs on the io scheduler with loading shown on the main thread, and a successful WebBean
 * reaches the view with message.what 0. A false success flag shows the server's text instead.
 * Because both methods use code 0, a view that calls both must track which request it made.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.ShopInforRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopInforPresenter extends BasePresenter<ShopInforRepository> {
    /**
     * App-wide error handler passed to each subscriber; onDestroy clears it, so requests belong
     * before that call.
     */
    private RxErrorHandler mErrorHandler;

    public ShopInforPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopInforRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 商城解释信息
     * @param message
     */
    public void appIntroduced(Message message) {
        // Registering the disposable in doOnSubscribe ties the request to the presenter's
        // lifetime. doFinally hides loading on success, error or disposal, and both run on the
        // main thread because of the later subscribeOn and observeOn.
        mModel.appIntroduced()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> data) {
                        if (data.isSuccess()) {
                            message.what = 0;
                            message.obj = data.getData();
                            // Delivery without recycling keeps the message's target for the
                            // doFinally call.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }

                    // Adds nothing to the inherited handling, which forwards the error to the
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 全球购商城解释信息
     * @param message
     */
    public void globalAppIntroduced(Message message) {
        // Same flow against the global-purchase endpoint; its result arrives with the same code 0.
        mModel.globalAppIntroduced()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> data) {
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
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler once the base teardown has run.
        this.mErrorHandler = null;
    }
}
