/*
 * Requests the recommended-goods list and hands it to the view held by the Message, using an
 * io-to-main-thread RxJava chain with a loading indicator. It adds one error case: when the host
 * cannot be resolved and the view is an OnlineFragment, that fragment is told to show its
 * no-network state. The error then goes on to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.model.UpdataSuccessRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UpdataSuccessPresenter extends BasePresenter<UpdataSuccessRepository> {
    private RxErrorHandler mErrorHandler;

    public UpdataSuccessPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UpdataSuccessRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void bestGoodsList(Message msg) {
        mModel.bestGoodsList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodRecommendBean> result) {
                        if (result.isSuccess()) {
                            // what 0 with the GoodRecommendBean in obj is the only success signal;
                            // a non-success response only shows its message.
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UnknownHostException is thrown when a host name cannot be resolved, as
                        // with no network; other errors go straight to the default handling.
                        if (e instanceof UnknownHostException) {
                            if (msg.getTarget() instanceof OnlineFragment) {
                                ((OnlineFragment) msg.getTarget()).showNoHTTP();
                            }
                        }
                        // Called in every case, including after showNoHTTP, so the RxErrorHandler
                        // still sees the error.
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the presenter no longer holds the app-wide handler.
        mErrorHandler = null;
    }
}
