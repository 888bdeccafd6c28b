/*
 * Loads the WechatBusinessBean for the view held by the Message. The request subscribes on io,
 * while its subscription is registered and the loading indicator shown on the main thread. The
 * result is delivered on the main thread, and the indicator is hidden once the stream ends or is
 * disposed.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.WechatBusinessBean;
import com.rensalor.xhr.mvp.model.WechatBusinessRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WechatBusinessPresenter extends BasePresenter<WechatBusinessRepository> {
    private RxErrorHandler mErrorHandler;

    public WechatBusinessPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WechatBusinessRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void wechatBusiness(Message msg) {
        mModel.wechatBusiness()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering with the base presenter ties the subscription to the presenter's
                    // lifetime; showLoading here is paired with hideLoading in doFinally.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WechatBusinessBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WechatBusinessBean> result) {
                        if (result.isSuccess()) {
                            // what 0 with the bean in obj is the only message sent; a non-success
                            // response only shows its text through showMessage.
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter stops holding the app-wide handler.
        mErrorHandler = null;
    }
}
