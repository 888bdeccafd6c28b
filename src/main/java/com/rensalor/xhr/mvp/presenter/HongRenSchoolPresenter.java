/*
 * Loads one page of the lesson list and reports it through the caller's Message. pageNum and
 * pageSize are passed to the repository as strings, unchanged. The request runs on an io thread,
 * loading is shown and hidden on the main thread, and a non-success response only shows the server
 * text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.SchoollistBean;
import com.rensalor.xhr.mvp.model.HongRenSchoolRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 红人学院: one request; on success the list goes to the target in obj with what = 0.
 */
public class HongRenSchoolPresenter extends BasePresenter<HongRenSchoolRepository> {

    /**
     * Given to the list subscriber for stream errors; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public HongRenSchoolPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HongRenSchoolRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void schoollist(Message msg, String pageNum, String pageSize) {
        // Every page request shows loading, later pages included. The caller must track which page
        // it asked for, because msg carries only the list back.
        mModel.schoollist(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<SchoollistBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<SchoollistBean>> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            // An empty page arrives as whatever getData returns, with what = 0
                            // like any other page.
                            msg.obj = bean.getData();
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
        // Any schoollist call after this would build its subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
