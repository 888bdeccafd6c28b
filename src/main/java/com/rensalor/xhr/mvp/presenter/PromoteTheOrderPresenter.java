/*
 * Fetches promotional order notes through PromoteTheOrderRepository and delivers them to the view
 * on the main thread. The request runs on the io scheduler. Success sets what 0 with the
 * PromoteOrderNotesBean as obj, and a failed response shows its message text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteOrderNotesBean;
import com.rensalor.xhr.mvp.model.PromoteTheOrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 推广订单 - 推广订单 Presenter
 *
 *
 * ================================================
 */
public class PromoteTheOrderPresenter extends BasePresenter<PromoteTheOrderRepository> {
    private RxErrorHandler mErrorHandler;

    public PromoteTheOrderPresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PromoteTheOrderRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }



    /**
     * Subscribing here only registers the disposable and does not call showLoading, unlike the
     * other presenters, while doFinally still calls hideLoading when the stream ends.
     */
    public void promotional_order_notes(final Message msg) {
        mModel.promotional_order_notes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromoteOrderNotesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromoteOrderNotesBean> result) {
                        // A failed response shows the result's message and skips the handler.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj=result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base teardown first, then the handler reference is cleared.
        super.onDestroy();
        mErrorHandler = null;

    }
}
