/*
 * Loads pages of order comments for a view through two queries that differ only in which
 * repository method they call. Both hand the resulting list of CommentBean back to the target as a
 * Message with what 0, so what alone does not tell them apart. Each request shows the target's
 * loading view when subscribed and hides it in doFinally, whether the stream completes, fails or
 * is disposed. Stream errors go to the RxErrorHandler taken from the AppComponent.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CommentBean;
import com.rensalor.xhr.mvp.model.MyEvaluationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyEvaluationPresenter extends BasePresenter<MyEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public MyEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyEvaluationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void searchMyOrderComment(Message msg, String flag, String page) {
        // showLoading sits in doOnSubscribe, which runs on the main thread because of the later
        // subscribeOn(mainThread); the earlier subscribeOn(Schedulers.io()) still decides where
        // the repository call itself runs.
        mModel.searchMyOrderComment(flag, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CommentBean>> returnMsg) {
                        // Only a successful BaseBean is forwarded, with its data list as obj;
                        // otherwise the reply's message text is shown and no Message is sent.
                        if (returnMsg.isSuccess()) {
                            msg.what = 0;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }

    public void globalSearchMyOrderComment(Message msg, String flag, String page) {
        // Same chain as searchMyOrderComment, and the result arrives with the same what 0, so a
        // handler receiving it sees no marker of which query produced the list.
        mModel.globalSearchMyOrderComment(flag, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CommentBean>> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 0;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; ErrorHandleSubscribers already created keep the handler
        // reference they were constructed with.
        mErrorHandler = null;
    }
}
