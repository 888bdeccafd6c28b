/*
 * Loads one page of bargain entries through the injected repository and posts it to the view as a
 * Message with what = 0. The request runs on the io scheduler, shows a loading indicator on the
 * main thread when subscribing, and hides it when the stream ends. Failures go to the
 * RxErrorHandler taken from the component, which onDestroy releases.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.BargainListBean;
import com.rensalor.xhr.mvp.model.MyBargainIngRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyBargainIngPresenter extends BasePresenter<MyBargainIngRepository> {
    private RxErrorHandler mErrorHandler;

    public MyBargainIngPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyBargainIngRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Page number and size are strings passed to the repository unchanged; nothing here checks or
     * converts them.
     */
    public void myBargainList(final Message msg, String id,String pageNum,String pageSize) {
        // With zero retries, the first error goes straight to the error handler and no message
        // reaches the target.
        mModel.myBargainList(id, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<BargainListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<BargainListBean>> result) {
                        // isSuccess is the server's flag; only in that case is the page delivered
                        // in obj as a List of BargainListBean.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A response flagged unsuccessful shows its message and sends nothing
                            // to the target's handler.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

}
