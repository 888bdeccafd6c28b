/*
 * Submits user feedback through the repository and tells the view the outcome via its Message. The
 * constructor supplies the repository and the shared error handler. The one request runs off the
 * main thread, keeps the loading indicator up while it is pending, and delivers its reply on the
 * main thread. onDestroy disposes pending work and drops the handler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.FeedBackRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FeedBackPresenter extends BasePresenter<FeedBackRepository> {

    public  FeedBackPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(FeedBackRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    //意见反馈
    public void addFeedBackList(Message msg, String type, String content){
        // type and content go to the repository unchanged, with no checks here for empty input; on
        // success the view gets what 0 with the server's message text as obj, so it can show the
        // server's own confirmation.
        mModel.addFeedBackList(type, content).subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                            .doOnSubscribe(disposable -> {
                                // Added so the base presenter can cancel the submission on
                                // teardown.
                                addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                                // Shown on the main thread because the later
                                // subscribeOn(mainThread) governs doOnSubscribe; doFinally hides
                                // it again on every outcome.
                                msg.getTarget().showLoading();//显示进度条
                            }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                            .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                            .doFinally(() -> msg.getTarget().hideLoading())
                            .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                                @Override
                                public void onNext(BaseBean<Object> bean) {
                                    // An unsuccessful reply is shown as text only and the view's
                                    // handler is not called, so a view waiting for what 0 sees
                                    // nothing further.
                                    if (bean.isSuccess()){
                                        msg.what = 0;
                                        msg.obj = bean.getMsg();
                                        msg.handleMessageToTargetUnrecycle();
                                    }else{
                                        msg.getTarget().showMessage(bean.getMsg());
                                    }
                                }
                            });
    }

    @Override
    public void onDestroy() {
        // Must come before the handler is cleared so any pending submission is disposed first.
        super.onDestroy();
        mErrorHandler = null;
    }


}
