/*
 * Loads one exercise record by its id through either ExerciseInfo or globalExerciseInfo and sends
 * the MemberExerciseBean to the view as what=0. Both methods share one pipeline: the request runs
 * on io, showLoading runs on the main thread at subscribe, and hideLoading runs in doFinally after
 * success, error or disposal. Request errors are handled by the RxErrorHandler, while a response
 * flagged unsuccessful only shows its message. onDestroy drops the handler that every subscriber
 * is built from, so no request may start after it.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.model.MemberExerciseInfoActivityRepository;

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
 *     desc   : 运动详情
 * </pre>
 */
public class MemberExerciseInfoActivityPresenter extends BasePresenter<MemberExerciseInfoActivityRepository> {
    /**
     * Handler from the app component, shared by both request methods.
     */
    private RxErrorHandler mErrorHandler;

    public MemberExerciseInfoActivityPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MemberExerciseInfoActivityRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base class tears down.
        mErrorHandler = null;
    }


    /**
     * The second subscribeOn(mainThread) puts doOnSubscribe, and so showLoading, on the main
     * thread; the request itself stays on the io thread chosen first. RetryWithDelay(0, 2) allows
     * no retry.
     */
    public void ExerciseInfo(Message msg,String exerciseId){
        mModel.ExerciseInfo(exerciseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MemberExerciseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MemberExerciseBean> value) {
                        // The Message is sent only on success; otherwise the server's text is
                        // shown and the view receives no what code.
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
     * Same as ExerciseInfo apart from the repository call. Both reply with what=0, so the view
     * cannot tell which one answered.
     */
    public void globalExerciseInfo(Message msg,String exerciseId){
        mModel.globalExerciseInfo(exerciseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<MemberExerciseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MemberExerciseBean> value) {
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
}
