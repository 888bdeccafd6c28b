/*
 * Loads the current user's question list and hands it to a view through a Message. The one request
 * subscribes to the repository call and shows and hides the view's loading state around it. A
 * successful BaseBean sends its data to the message's target, a failed one shows its text instead,
 * and stream errors go to the RxErrorHandler kept from the app component.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.FqBean;
import com.rensalor.xhr.mvp.model.QaRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class QaPresenter extends BasePresenter<QaRepository> {
    private RxErrorHandler mErrorHandler;

    public QaPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(QaRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 我的提问列表  what = 0
     */
    public void personalQaquestion(Message msg) {
        mModel.personalQaquestion()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FqBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FqBean>> value) {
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
        this.mErrorHandler = null;
    }
}
