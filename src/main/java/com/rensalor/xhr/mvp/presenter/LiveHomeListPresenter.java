/*
 * Loads the home live list and returns it to the calling view through a Message. The request runs
 * on io, loading is shown on subscribe and hidden when the stream ends, and a successful list
 * arrives in msg.obj with msg.what 0. Beyond that shared pipeline, the error subscriber gives an
 * OnlineFragment target its no-network screen when the host cannot be resolved, before normal
 * error handling runs.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.model.LiveHomeListRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LiveHomeListPresenter extends BasePresenter<LiveHomeListRepository> {
    private RxErrorHandler mErrorHandler;


    public LiveHomeListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LiveHomeListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Requests the live list for the home page.
     */
    public void getLiveHomeList( Message msg) {
        mModel.getLiveHomeList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<LiveListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<LiveListBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            // obj holds the List<LiveListBean> from the server, which may be
                            // empty.
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                    // This override only adds the no-network screen; every other error takes the
                    // inherited path unchanged.
                    @Override
                    public void onError(Throwable throwable) {
                        // host unreachable: let the online page show its no-network state
                        if(throwable instanceof java.net.UnknownHostException){
                            // Only an OnlineFragment offers showNoHTTP. Other targets get no extra
                            // reaction to this error.
                            if(msg.getTarget() instanceof OnlineFragment){
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        // Called in every case, so the RxErrorHandler still receives an
                        // UnknownHostException after the fragment has reacted.
                        super.onError(throwable);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
