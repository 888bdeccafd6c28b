/*
 * Loads, deletes and adds photo-wall entries through the repository and reports each outcome to
 * the view held by the passed Message. Each request method builds the same RxJava chain. The
 * network call subscribes on the io scheduler, while the subscription is registered with the base
 * presenter and the loading indicator is shown on the main thread. The result is also delivered on
 * the main thread. A successful response reaches the view with what set to 0 for the list, 1 for a
 * delete and 2 for an add; a failed one only shows the server message, and stream errors go to the
 * shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PicWallBean;
import com.rensalor.xhr.mvp.model.UpdataPhotoWalRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UpdataPhotoWalPresenter extends BasePresenter<UpdataPhotoWalRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so stream errors are routed through the app-wide
     * handler; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public UpdataPhotoWalPresenter(AppComponent appComponent) {
        // The repository given to super is what mModel refers to in the request methods below.
        super(appComponent.repositoryManager().createRepository(UpdataPhotoWalRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void myPhotoWall(Message msg, String memberGuid,String memberPwd,String memberGuidOther) {
        mModel.myPhotoWall(memberGuid,memberPwd,memberGuidOther)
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
                    public void onNext(BaseBean<List<PicWallBean>> result) {
                        if (result.isSuccess()) {
                            msg.what = 0;
                            // The view receives the photo list itself in obj; for delete and add
                            // below it receives the server message string instead.
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void deleteMyPhotoWal(Message msg, String pwGuid) {
        mModel.deleteMyPhotoWal(pwGuid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            msg.what = 1;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void addMyPhotoWall(Message msg, String pwUrl) {
        mModel.addMyPhotoWall(pwUrl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            msg.what = 2;
                            msg.obj = result.getMsg();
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
        mErrorHandler = null;
    }
}
