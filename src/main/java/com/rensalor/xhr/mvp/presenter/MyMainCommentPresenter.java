/*
 * Fetches one page of posts the user has commented on and hands the list to the caller's Message.
 * The repository call runs on the io scheduler, and the loader and result handling run on the main
 * thread. Server failures show the response text, and exceptions go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.FindActiveBean;
import com.rensalor.xhr.mvp.model.MyMainCommentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMainCommentPresenter extends BasePresenter<MyMainCommentRepository> {
    private RxErrorHandler mErrorHandler;

    public MyMainCommentPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyMainCommentRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 评论过的动态  what = 0
     */
    public void findActive(Message msg, String pageNum, String pageSize) {
        // pageNum and pageSize are strings passed through untouched. The presenter does no paging
        // arithmetic, so the view must track the next page number itself.
        mModel.findActive(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindActiveBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindActiveBean>> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // The list is handed over as returned, so an empty page arrives as an
                            // empty or null obj. The target must treat that as the end of the
                            // data.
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
        // The handler is cleared after the base teardown so the presenter stops referencing it.
        this.mErrorHandler = null;
    }
}
