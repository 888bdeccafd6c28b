/*
 * Loads the live playback list and hands it to the calling view through a Message. The request
 * runs on io, and loading is shown on subscribe on the main thread and hidden when the stream
 * ends. A successful list goes into msg.obj with msg.what 0. When the host cannot be resolved and
 * the target is an OnlineFragment, the error subscriber first shows that fragment's no-network
 * screen, then passes the error on as usual.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.model.LivePlaybackRepository;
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

public class LivePlaybackPresenter extends BasePresenter<LivePlaybackRepository> {
    private RxErrorHandler mErrorHandler;


    public LivePlaybackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LivePlaybackRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Requests the playback list for the calling target.
     */
    public void getLivePlayList( Message msg) {
        mModel.getLivePlayList()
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
                            // obj carries the List<LiveListBean> from the server, possibly empty.
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }

                    // Extends the error path only for the no-network case; other errors pass
                    // through untouched.
                    @Override
                    public void onError(Throwable throwable) {
                        // host unreachable: let the online page show its no-network state
                        if(throwable instanceof java.net.UnknownHostException){
                            // Only OnlineFragment has showNoHTTP, so other targets get nothing
                            // extra for this error.
                            if(msg.getTarget() instanceof OnlineFragment){
                                ((OnlineFragment)msg.getTarget()).showNoHTTP();
                            }
                        }
                        // Always called, so the RxErrorHandler still handles the error, including
                        // an UnknownHostException after the fragment has reacted.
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
