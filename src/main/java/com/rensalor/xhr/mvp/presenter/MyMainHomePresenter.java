/*
 * Fetches one page of a user's photo wall and passes the list to the view through the caller's
 * Message. The request runs on the io scheduler. The loading indicator is shown when the request
 * is subscribed and hidden when the stream ends. A successful response is dispatched with what =
 * 0; an unsuccessful one only shows the server message, and thrown errors go to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PicWallBean;
import com.rensalor.xhr.mvp.model.MyMainHomeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMainHomePresenter extends BasePresenter<MyMainHomeRepository> {
    private RxErrorHandler mErrorHandler;

    public MyMainHomePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyMainHomeRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 照片墙  what = 0
     */
    public void myPhotoWall(Message msg, String pageNum, String pageSize, String userId) {
        // Scheduler order matters here. The first subscribeOn runs the call on io, and the second
        // runs doOnSubscribe, and so showLoading, on the main thread. RetryWithDelay(0, 2) permits
        // zero retries, so the 2 second delay is never used.
        mModel.myPhotoWall(pageNum, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PicWallBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<PicWallBean>> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply is not dispatched, so the view gets only the
                            // server text and never what = 0.
                            msg.getTarget().showMessage(value.getMsg());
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
