/*
 * Sends a new post to DynamicRepository and reports back through the Message the view passed in.
 * The constructor takes the repository and the shared RxErrorHandler from the AppComponent.
 * releaseActive shows loading and runs the request; if isSuccess is true it fills the Message and
 * delivers it to its target, otherwise it only shows the getMsg text. onDestroy clears the
 * handler, so requests have to start before it.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.DynamicRepository;
import com.rensalor.xhr.utils.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicPresenter extends BasePresenter<DynamicRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The request runs on io because that subscribeOn sits nearest the source. The later
     * subscribeOn(mainThread) makes doOnSubscribe call showLoading on the main thread. doFinally
     * then hides loading after success, error or disposal.
     */
    public void releaseActive(Message msg, String userId, String token, String activeText, String cover,
                              String city, String topicIdOrName, int type, int activePower) {
        ((DynamicRepository)mModel).releaseActive(userId, token, activeText, cover, city, topicIdOrName, type,
                activePower)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                         // Success sends what 0 with the getMsg text, not getData, in obj;
                         // otherwise no Message is sent.
                         if(t.isSuccess()) {
                             msg.what = 0;
                             msg.obj = t.getMsg();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Reached only on normal completion; errors go to the RxErrorHandler
                        // instead and skip this call.
                        LoadingDialogUtil.cancel();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
