/*
 * Sends the personal string to the repository's modifyPersonal call and reports the result to the
 * view that issued the Message. The constructor obtains the repository, used here as mModel, and
 * the app-wide RxErrorHandler. The request runs on an IO thread and its callbacks run on the main
 * thread. onDestroy releases both, so requests belong between construction and onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.EditSiagnRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditSiagnPresenter extends BasePresenter<EditSiagnRepository> {

    public  EditSiagnPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(EditSiagnRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;



    /**
     * The loading indicator is shown when subscription starts and hidden by doFinally on success,
     * failure or disposal; network and parsing errors go to mErrorHandler, not to onNext.
     */
    public void modifyPersonal(Message msg, String personal){
        mModel.modifyPersonal(personal).subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe runs on the scheduler of the nearest subscribeOn below
                            // it, here the main thread, so showLoading may touch the view;
                            // Schedulers.io() above still carries the request itself.
                            addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                            msg.getTarget().showLoading();//显示进度条
                        }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                        .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                        .doFinally(() -> msg.getTarget().hideLoading())
                        .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean<Object> bean) {
                                // On success the view gets what 0 with the server's message text
                                // as obj, not a data payload; an unsuccessful reply is only shown
                                // as text.
                                if (bean.isSuccess()){
                                    msg.what = 0;
                                    msg.obj = bean.getMsg();

                                    msg.handleMessageToTargetUnrecycle();
                                }else {
                                    msg.getTarget().showMessage(bean.getMsg());
                                }

                            }
                        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


}
