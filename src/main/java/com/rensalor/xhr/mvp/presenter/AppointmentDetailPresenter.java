/*
 * Fetches one page of presale data for a goods item and type and returns it to the view as what 0
 * in the caller's Message. Loading shows while the request runs and is hidden by doFinally on
 * success, error or disposal. Errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PreSaleHomeBean;
import com.rensalor.xhr.mvp.model.AppointmentDetailRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AppointmentDetailPresenter extends BasePresenter<AppointmentDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public AppointmentDetailPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AppointmentDetailRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * The three strings go to the repository in this order. pageNum passes through unchanged, so
     * the caller tracks which page it asked for.
     */
    public void preSaleHome(Message msg, String goodsId, String typeId, String pageNum) {
        mModel.preSaleHome(goodsId, typeId, pageNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PreSaleHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PreSaleHomeBean> value) {
                        // Only a success reaches handleMessage. A failure shows the server message
                        // and sends no what 0.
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
        // super.onDestroy() disposes the request registered in doOnSubscribe, so no result reaches
        // a destroyed view.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
