/*
 * Loads the list of DevLiveBean entries and returns it to the caller's view through a Message.
 * devLive runs the request on io, shows loading on subscribe on the main thread, and hides it when
 * the stream ends. On success it puts the list in msg.obj with msg.what 0 and sends msg back to
 * its target. An unsuccessful BaseBean shows its server message, and thrown errors go to the
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.DevLiveBean;
import com.rensalor.xhr.mvp.model.LiveIntroduceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LiveIntroducePresenter extends BasePresenter<LiveIntroduceRepository> {
    private RxErrorHandler mErrorHandler;


    public LiveIntroducePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LiveIntroduceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The only request here; its reply is marked with msg.what 0.
     */
    public void devLive(Message msg) {
        mModel.devLive()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the subscription to the presenter lets it be disposed on teardown.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or disposal.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DevLiveBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DevLiveBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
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
