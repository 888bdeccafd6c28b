/*
 * Fetches parcel tracking details for a tracking number through two repository calls,
 * expressDetail and globalExpressDetail, which share one pipeline. The request runs on the io
 * thread, the loading view is shown and hidden on the main thread, and the ExpressDetailBean is
 * sent to the view as what=0. A response flagged unsuccessful shows its message instead, and
 * request errors go to the RxErrorHandler. Both methods reply with what=0, so a view waiting on
 * either cannot tell from what which one answered.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ExpressDetailBean;
import com.rensalor.xhr.mvp.model.LogisticsInformationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 物流信息
 * </pre>
 */
public class LogisticsInformationPresenter extends BasePresenter<LogisticsInformationRepository> {
    /**
     * Handler from the app component; it is passed to every subscriber, so it must still be set
     * when a request begins.
     */
    private RxErrorHandler mErrorHandler;

    public LogisticsInformationPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(LogisticsInformationRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * doOnSubscribe runs on the main thread because of the later subscribeOn(mainThread), while
     * the request itself stays on io. With zero retries from RetryWithDelay(0, 2), an error
     * reaches the handler at once, and doFinally still hides the loading view.
     */
    public void expressDetail(Message msg, String expressNo) {
        mModel.expressDetail(expressNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ExpressDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ExpressDetailBean> value) {
                        // An unsuccessful response shows the server's text and sends no Message.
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

    /**
     * Identical to expressDetail except for the repository call it starts.
     */
    public void globalExpressDetail(Message msg, String expressNo) {
        mModel.globalExpressDetail(expressNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ExpressDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ExpressDetailBean> value) {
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
        // Dropped after the base teardown; a request started after this would build its subscriber
        // with null.
        mErrorHandler = null;
    }
}
