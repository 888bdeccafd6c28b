/*
 * Fetches three kinds of data through the injected repository and posts each result back to the
 * view through the Message it was handed. Every request uses the same RxJava pipeline: the call
 * runs on the io scheduler, a loading indicator is shown on subscribe and hidden when the stream
 * ends, and the result is observed on the main thread. A successful response is delivered with its
 * own what code (0, 1 or 2) and the payload in obj. A failed one only shows the server message.
 * Stream errors go to the RxErrorHandler taken from the component, which onDestroy releases.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.entity.SearchNoticeByIdBean;
import com.rensalor.xhr.mvp.model.MessageNotificationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessageNotificationPresenter extends BasePresenter<MessageNotificationRepository> {
    /**
     * Shared by every subscriber created here and non-null only between construction and
     * onDestroy, so requests must be started before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    public MessageNotificationPresenter(AppComponent component) {
        // The created repository becomes mModel in the base class, and every request below goes
        // through it.
        super(component.repositoryManager().createRepository(MessageNotificationRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a request started later would hand a null handler to
        // its subscriber.
        this.mErrorHandler = null;
    }

    public void listOne(final Message msg, String userId, String shopId) {
        // The first subscribeOn keeps the call on io, since the one nearest the source wins. The
        // later subscribeOn on the main thread only moves doOnSubscribe, so showLoading touches
        // the view on the UI thread. RetryWithDelay(0, 2) allows zero retries, so the first error
        // reaches the subscriber. doFinally hides the loader after success, error or disposal.
        mModel.listOne(userId,shopId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter cancel this request when it is
                    // torn down.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ListOneBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ListOneBean>> result) {
                        // isSuccess is the server's own flag; network or parsing errors never
                        // reach onNext and go through onError to mErrorHandler instead.
                        if (result.isSuccess()) {
                            // what = 0 marks the listOne result; searchNoticeById uses 1 and
                            // personalHomepage uses 2, so one target handler can tell all three
                            // apart.
                            msg.what = 0;
                            msg.obj = result.getData();
                            // Hands msg to its target without recycling it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a server-side refusal nothing is sent to the target, and
                            // doFinally still hides the loading indicator.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void searchNoticeById(final Message msg, String userId) {
        // Same pipeline as listOne, keyed only on the user id.
        mModel.searchNoticeById(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<SearchNoticeByIdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<SearchNoticeByIdBean>> result) {
                        if (result.isSuccess()) {
                            msg.what = 1;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void personalHomepage(final Message msg, String id) {
        // Same pipeline again, returning a single object rather than a list.
        mModel.personalHomepage(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PersonalHomepageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PersonalHomepageBean> result) {
                        if (result.isSuccess()) {
                            // Code 2, with obj holding one PersonalHomepageBean rather than a
                            // List.
                            msg.what = 2;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

}
