/*
 * Loads one lesson's details by id and reports them through the caller's Message. The request runs
 * on an io thread while loading is shown and hidden on the main thread. A non-success response
 * only shows the server text, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.SchoolDetails;
import com.rensalor.xhr.mvp.model.HongRenSchoolDetailRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 红人学院 lesson: one request; on success the SchoolDetails goes to the target in obj with what = 0.
 */
public class HongRenSchoolDetailPresenter extends BasePresenter<HongRenSchoolDetailRepository> {

    /**
     * Used by the single subscriber for stream errors; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public HongRenSchoolDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HongRenSchoolDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void schooldetails(Message msg, String id) {
        // id goes to the repository unchanged. RetryWithDelay(0, 2) means a failed fetch is not
        // repeated, and doFinally hides loading after success, failure or disposal.
        mModel.schooldetails(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<SchoolDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SchoolDetails> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The target gets no what = 0 in this branch, so a view waiting for
                            // the details is left as it was.
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling schooldetails after this would pass a null handler to its subscriber.
        this.mErrorHandler = null;
    }
}
