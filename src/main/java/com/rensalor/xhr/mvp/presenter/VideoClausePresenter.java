/*
 * Fetches video-clause text as a ProtocolBean, either for a given member or by protocol id, and
 * passes it to the view held by the Message. Both methods run the same RxJava chain. The request
 * subscribes on io, while the subscription is registered and the loading indicator shown on the
 * main thread. The result arrives on the main thread, and the indicator is hidden when the stream
 * ends or is disposed. Both report success as what 0, so the view handles either result the same
 * way.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.VideoClauseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VideoClausePresenter extends BasePresenter<VideoClauseRepository> {
    private RxErrorHandler mErrorHandler;

    public VideoClausePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VideoClauseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void videoClause(Message msg, String member_guid) {
        // member_guid is passed to the repository unchanged; no null or empty check is made here.
        mModel.videoClause(member_guid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
                            // On success obj holds the ProtocolBean; on failure only showMessage
                            // is called and the view's handleMessage is not reached.
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void globalVideoClause(Message msg, String protocolId) {
        // Same chain and the same what 0 as videoClause; only the repository call and its argument
        // differ.
        mModel.globalVideoClause(protocolId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> result) {
                        if (result.isSuccess()) {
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
        // Cleared after the base presenter's own teardown in super.onDestroy().
        mErrorHandler = null;
    }
}
