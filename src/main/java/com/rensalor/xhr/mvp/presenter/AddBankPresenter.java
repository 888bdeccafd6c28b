/*
 * Sends one add-bank request through the repository and reports the outcome to the view through
 * the framework Message it was given. The request runs on an IO thread, while showing and hiding
 * the loading indicator and reading the reply happen on the main thread. A successful reply
 * reaches the view as what 0 with the server's message text. A reply flagged as unsuccessful is
 * shown through showMessage, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.AddBankRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AddBankPresenter extends BasePresenter<AddBankRepository> {
    private RxErrorHandler mErrorHandler;

    public AddBankPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AddBankRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * msg must already carry its target view, because loading state and results are both delivered
     * through msg.getTarget(); map is a String passed unchanged to the repository.
     */
    public void addPersonalBank(Message msg, String map) {
        // The first subscribeOn puts the request on an IO thread. The later main-thread
        // subscribeOn only decides where doOnSubscribe runs, so showLoading touches the UI on the
        // main thread. With a retry count of 0, a failure is passed straight on without a second
        // attempt.
        mModel.addPersonalBank(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        // isSuccess separates a reply the server marked as failed from a stream
                        // error: the former lands in the else branch, the latter never reaches
                        // onNext.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getMsg();
                            // Delivers msg to the target's handleMessage without recycling it, so
                            // what and obj stay readable there.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
