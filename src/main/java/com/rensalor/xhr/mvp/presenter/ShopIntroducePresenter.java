/*
 * Fetches the shop introduction page content for a view: introduced asks ShopIntroduceRepository
 * for a WebBean and shows loading while the request runs on the io scheduler. On success it
 * delivers the bean with message.what 0 on the main thread. A false success flag shows the
 * server's message instead, and request errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.ShopIntroduceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopIntroducePresenter extends BasePresenter<ShopIntroduceRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopIntroducePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopIntroduceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 商城介绍web
     * @param message
     */
    public void introduced(Message message) {
        // doOnSubscribe runs on the main thread because of the second subscribeOn, and doFinally
        // hides loading after success, error or disposal.
        mModel.introduced()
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
                            // Not recycled, so doFinally can still use the message's target.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
