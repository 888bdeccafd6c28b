/*
 * Requests a single MySweetDetailBean from SweetSoupRepository and hands it to the caller's
 * Message target. sweetDetail runs the request on the io scheduler and handles the reply on the
 * main thread. It puts the data into msg with what = 0 on success, or shows the server message
 * otherwise. It calls the target's hideLoading when the stream completes, fails or is disposed.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MySweetDetailBean;
import com.rensalor.xhr.mvp.model.SweetSoupRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SweetSoupPresenter extends BasePresenter<SweetSoupRepository> {
    private RxErrorHandler mErrorHandler;

    public SweetSoupPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SweetSoupRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Nothing in this method calls showLoading, yet doFinally still calls hideLoading at the end
     * of every request.
     */
    public void sweetDetail(Message msg){
        mModel.sweetDetail()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so that onDestroy can dispose a pending
                    // request.
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MySweetDetailBean>>(mErrorHandler) {
                    // Only onNext is overridden. Errors, unknown-host included, go straight to the
                    // shared RxErrorHandler and no no-network view is shown.
                    @Override
                    public void onNext(BaseBean<MySweetDetailBean> bean) {
                        // A failed bean shows the server message and leaves msg undelivered, so
                        // the target's handler never sees what = 0 for it.
                        if (bean.isSuccess()){
                            msg.what =0;
                            msg.obj =bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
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
