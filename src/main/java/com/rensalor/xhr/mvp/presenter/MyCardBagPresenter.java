/*
 * Fetches the bank entries with no parameters and hands the list to the view in a Message with
 * what = 0. The request runs on the io scheduler. The loading indicator is shown on the main
 * thread when subscribing and hidden in doFinally after success, error or disposal. Stream errors
 * go to the RxErrorHandler from the component, which onDestroy releases.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PersonalBankBean;
import com.rensalor.xhr.mvp.model.MyCardBagRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyCardBagPresenter extends BasePresenter<MyCardBagRepository> {
    private RxErrorHandler mErrorHandler;

    public MyCardBagPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyCardBagRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void personalbank(final Message msg) {
        // Called without arguments, so the repository alone decides which entries come back.
        mModel.personalbank()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PersonalBankBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<PersonalBankBean>> result) {
                        if (result.isSuccess()) {
                            // A success delivers the whole List of PersonalBankBean in obj; an
                            // empty list is passed on as is.
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Unsuccessful responses only show the server message, and the
                            // target's handler is not called.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

}
