/*
 * Fetches a list of ListOneBean items for three string parameters and sends it to the view as
 * what=0. The request runs on io. Loading is shown on the main thread when the subscription starts
 * and hidden in doFinally after success, error or disposal. An unsuccessful response shows its
 * message, and request errors go to the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.model.MessageNotificationDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 消息通知
 * </pre>
 */
public class MessageNotificationDetailsPresenter extends BasePresenter<MessageNotificationDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public MessageNotificationDetailsPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MessageNotificationDetailsRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * The three parameters go to the repository's listTwo in the same order. RetryWithDelay(0, 2)
     * allows no retry, so a failed fetch reaches the error handler once.
     */
    public void listTwo(Message msg, String param1, String param2, String param3){
        mModel.listTwo(param1, param2, param3)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ListOneBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ListOneBean>> value) {
                        // Only success sends the Message, with the list in obj; the list is not
                        // checked for empty or null.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; requests must not start after this point.
        mErrorHandler = null;
    }
}
