/*
 * Backs a report screen. It loads the list of report reasons and submits a report made of image
 * URLs, a type, a reason id, a description and a mobile number. Both calls run the request on the
 * io scheduler and show a loading indicator on the main thread until the stream ends. They forward
 * results through the caller's Message: what 0 carries the reason list, and what 1 carries the
 * server's message after a successful submit. Non-success responses go to showMessage and
 * exceptions to the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;
import com.rensalor.xhr.mvp.model.ReportRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ReportPresenter extends BasePresenter<ReportRepository> {

    private RxErrorHandler mErrorHandler;

    public ReportPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ReportRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /*
    举报列表
     */
    public void reportReasonList(Message msg) {
        // Takes no filter, so every call asks the repository for the same reason list. The view
        // reads the List from msg.obj.
        mModel.reportReasonList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, error or disposal, so the indicator shown at
                    // subscribe is hidden on every exit path.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<XhrReportReasonListBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<XhrReportReasonListBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = listBaseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 提交举报
     */
    public void reportsumbit(Message msg, List<String> imgUrl, int type,
                                int xhrCategoryReasonId, String reasonDescription, String mobile) {
        // All arguments pass straight to the repository. Nothing here uploads files; the
        // List<String> of image URLs is forwarded as is.
        mModel.reportsumbit(imgUrl, type, xhrCategoryReasonId, reasonDescription, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<Object> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            // what 1 separates a submit result from the reason list, which arrives
                            // as what 0 through the same view handler. obj holds only the message
                            // text.
                            msg.what = 1;
                            msg.obj = listBaseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseBean.getMsg());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already built keep the handler they were given.
        this.mErrorHandler = null;
    }
}
