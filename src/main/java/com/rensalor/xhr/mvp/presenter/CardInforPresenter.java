/*
 * Runs three card requests through a CardInforRepository and reports each result back through the
 * Message passed in. Every method builds the same reactive chain. The repository call runs on an
 * IO thread, loading is shown once on subscribe and hidden however the stream ends, and errors go
 * to the shared RxErrorHandler. A successful response reaches the message target under a code: 0
 * after setDefaultBank, 1 after untieBank, and 2 with the ProtocolBean from cardQuestions. A
 * failed response only shows the server's text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.CardInforRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CardInforPresenter extends BasePresenter<CardInforRepository> {
    /**
     * Error handler taken from the app component and given to every ErrorHandleSubscriber in this
     * class; onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public CardInforPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(CardInforRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * 设置默认银行卡
     *
     * @param msg
     * @param map
     */
    public void setDefaultBank(Message msg, String map) {
        // retryWhen sits upstream of doOnSubscribe, so a retry reruns only the repository call and
        // showLoading and addDispose run once per call. The second subscribeOn makes the
        // doOnSubscribe block run on the main thread, while the first keeps the request itself on
        // IO.
        mModel.setDefaultBank(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to the presenter base before the loading view
                    // appears.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> response) {
                // Only a success reaches the target's message handling; on failure the target just
                // shows the server's text and no code is sent.
                if (response.isSuccess()) {
                    // Code 0 means the default card was set; obj holds the server's message text,
                    // not data.
                    msg.what = 0;
                    msg.obj = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

        });
    }

    /**
     * 解绑银行卡
     *
     * @param msg
     * @param map
     */
    public void untieBank(Message msg, String map) {
        // Same chain as setDefaultBank; only the repository call and the result code differ.
        mModel.untieBank(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> response) {
                if (response.isSuccess()) {
                    // Code 1 marks a successful unbind; obj again carries the server's message
                    // text.
                    msg.what = 1;
                    msg.obj = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

        });
    }

    /**
     * 工作人员联系方式
     *
     * @param msg
     */
    public void cardQuestions(Message msg) {
        // Same chain with no argument; the response body is typed as ProtocolBean instead of
        // Object.
        mModel.cardQuestions()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<ProtocolBean> response) {
                if (response.isSuccess()) {
                    // Code 2 carries the ProtocolBean from getData, so the target has to cast obj
                    // to that type.
                    msg.what = 2;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
