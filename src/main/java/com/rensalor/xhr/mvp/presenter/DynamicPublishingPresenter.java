/*
 * Publishes a post through DynamicPublishingRepository, reporting the outcome through the caller's
 * Message. The constructor wires in the repository and the AppComponent's RxErrorHandler.
 * releaseActive shows loading while the request runs on the io scheduler; when isSuccess is true
 * it writes the result into the Message and hands it to the view, otherwise the getMsg text is
 * shown instead. onDestroy nulls the handler, so requests must be started before it.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.DynamicPublishingRepository;
import com.rensalor.xhr.utils.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicPublishingPresenter extends BasePresenter<DynamicPublishingRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicPublishingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicPublishingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * addDispose registers the subscription with the presenter before showLoading runs, so the
     * base class can dispose it. observeOn(mainThread) keeps onNext and doFinally on the UI
     * thread.
     */
    public void releaseActive(Message msg, String userId, String token, String activeText, String cover,
                              String city, String topicIdOrName, int type, int activePower) {
        ((DynamicPublishingRepository)mModel).releaseActive(userId, token, activeText, cover, city, topicIdOrName, type,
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

                         // The view receives what 0 and the getMsg text in obj, and the Message is
                         // delivered without being recycled.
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
                        // Cancels the dialog only after completion, never after an error, while
                        // doFinally hides loading in both cases.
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
