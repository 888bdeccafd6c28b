/*
 * Sends comment text for an id to the server through one of two repository calls and reports the
 * outcome through the caller's Message. Both request methods build the same RxJava chain. The
 * network call runs on the io scheduler, while the loading indicator and the result handling run
 * on the Android main thread. A successful BaseBean is delivered to the Message target with its
 * data. A server-side failure shows the response text instead, and thrown errors go to the
 * component's RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.ImmediateEvaluationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ImmediateEvaluationPresenter extends BasePresenter<ImmediateEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public ImmediateEvaluationPresenter(AppComponent component) {
        // The repository comes from the component's repository manager and is handed to the base
        // presenter, which exposes it to both request methods as mModel.
        super(component.repositoryManager().createRepository(ImmediateEvaluationRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 提交评价  what = 0
     */
    public void addComment(Message msg, String id, String content) {
        // The first subscribeOn fixes the io thread for the repository call. The later subscribeOn
        // to the main thread only moves the doOnSubscribe step, so showLoading touches the view on
        // the UI thread.
        mModel.addComment(id, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel this request when
                    // it is torn down. Cancelling also runs doFinally, so the loader is hidden.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            // The Message is delivered without being recycled, so its what and obj
                            // values are still readable by the target after dispatch.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A BaseBean that is not a success is not an Rx error, so the stream
                            // still completes and doFinally still hides the loader.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 国内提交评价  what = 0
     */
    public void globalAddComment(Message msg, String id, String content) {
        // This method builds the same chain as addComment against a different repository call.
        // Both set the same what value, so the target cannot tell them apart from the Message
        // alone.
        mModel.globalAddComment(id, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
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
        // The handler is dropped only after the base teardown has run, so the presenter no longer
        // holds the component's error handler.
        this.mErrorHandler = null;
    }
}
