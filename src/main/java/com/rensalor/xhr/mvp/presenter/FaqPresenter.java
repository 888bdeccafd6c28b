/*
 * Fetches the FAQ list and hands it to the requesting view through the Message's target. The
 * single request runs on an IO thread with callbacks on the main thread and shows and hides the
 * loading indicator around itself. It depends on the repository and error handler that the
 * constructor sets up and onDestroy releases.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.FqBean;
import com.rensalor.xhr.mvp.model.FaqRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FaqPresenter extends BasePresenter<FaqRepository> {

    public  FaqPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(FaqRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


  //获取常见问题列表
    public void fq(Message msg){
        // The list arrives as obj under what 0; an empty list still counts as success and is
        // passed on as is, while a failed reply only shows its message text.
        mModel.fq()
                    .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                    .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                        addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                        // Runs on the main thread because of the subscribeOn(mainThread) below;
                        // the matching hideLoading in doFinally runs whether the call completes,
                        // fails or is disposed.
                        msg.getTarget().showLoading();//显示进度条
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                    .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                    .doFinally(() -> msg.getTarget().hideLoading())
                    .subscribe(new ErrorHandleSubscriber<BaseBean<List<FqBean>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean<List<FqBean>> bean) {
                            // Only the server's success flag is checked here; errors thrown by the
                            // request itself are routed by ErrorHandleSubscriber to mErrorHandler.
                            if (bean.isSuccess()){
                                msg.what = 0;
                                msg.obj = bean.getData();
                                msg.handleMessageToTargetUnrecycle();
                            }else{
                                msg.getTarget().showMessage(bean.getMsg());
                            }

                        }
                    });
    }

    @Override
    public void onDestroy() {
        // The base teardown first disposes an in-flight fq call, so its onNext no longer reaches
        // the view after the handler is cleared.
        super.onDestroy();
        mErrorHandler = null;
    }


}
