/*
 * Loads lists of exercise records through ExerciseList or globalExerciseList and sends the
 * List<MemberExerciseBean> to the view as what=0. Each method takes one string and passes it
 * unchanged to the repository. Both run the request on io, show loading from the main thread at
 * subscribe time, hide it in doFinally and deliver on the main thread. An unsuccessful response
 * shows its message; request errors go to the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.model.MemberExercisesRepository;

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
 * <pre>
 *     desc   : 运动列表
 * </pre>
 */
public class MemberExercisesPresenter extends BasePresenter<MemberExercisesRepository> {
    /**
     * Handler from the app component; each list subscriber is built with it.
     */
    private RxErrorHandler mErrorHandler;

    public MemberExercisesPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MemberExercisesRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

   /**
    * conditions goes to the repository as given. The later subscribeOn(mainThread) places
    * showLoading on the main thread, and RetryWithDelay(0, 2) permits no retry.
    */
   public void ExerciseList(Message msg,String conditions){
       mModel.ExerciseList(conditions)
               .subscribeOn(Schedulers.io())
               .retryWhen(new RetryWithDelay(0, 2))
               .doOnSubscribe(disposable -> {
                   addDispose(disposable);
                   msg.getTarget().showLoading();
               })
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
               .doFinally(() -> msg.getTarget().hideLoading())
               .subscribe(new ErrorHandleSubscriber<BaseBean<List<MemberExerciseBean>>>(mErrorHandler) {
                   @Override
                   public void onNext(BaseBean<List<MemberExerciseBean>> value) {
                       // When the response is unsuccessful, no Message is sent and the view only
                       // shows the server's text.
                       if (value.isSuccess()) {
                           msg.what = 0;
                           // obj is the list exactly as getData() returns it; the presenter does
                           // not check it for empty or null.
                           msg.obj = value.getData();
                           msg.handleMessageToTargetUnrecycle();
                       } else {
                           msg.getTarget().showMessage(value.getMsg());
                       }
                   }
               });
   }

    /**
     * Mirrors ExerciseList with the other repository call. Both use what=0, so the view cannot
     * tell the two lists apart by what.
     */
    public void globalExerciseList(Message msg,String ate){
        mModel.globalExerciseList(ate)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MemberExerciseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MemberExerciseBean>> value) {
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
        // Dropped after the base teardown; any list request started later would pass null to its
        // subscriber.
        mErrorHandler = null;
    }
}
