/*
 * Loads the global home page data and claims a discount for the view that sent the Message. Both
 * requests call the repository on an IO thread, raise the loading indicator on subscription, hide
 * it in doFinally and deliver the reply on the main thread. A successful home page load arrives as
 * what 0 and a successful claim as what 1. The repository and shared error handler created in the
 * constructor are released in onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.model.GlobalHomepageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GlobalHomepagePresenter extends BasePresenter<GlobalHomepageRepository> {

    public GlobalHomepagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GlobalHomepageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    /**
     * Takes no arguments; on success the view receives what 0 with an XhrHomePageBean as obj.
     */
    public void globalHomePageMap(Message msg) {

        mModel.globalHomePageMap().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registered so the base presenter can dispose the load on teardown.
                    addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                    // Runs on the main thread because the subscribeOn(mainThread) below governs
                    // doOnSubscribe.
                    msg.getTarget().showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrHomePageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrHomePageBean> bean) {
                        // A reply not marked successful is shown as text and the view's handler is
                        // not called.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so errors are still handled by mErrorHandler through the
                        // base subscriber; code added here would run after that handling.
                        super.onError(e);
                    }
                });

    }


    /**
     * businessToken goes to the repository; position stays local and comes back in arg1, e.g. a
     * claim at position 5 returns what 1 with arg1 5.
     */
    public void globalReceiveDiscount(Message msg,String businessToken,int position){
        mModel.globalReceiveDiscount( businessToken ).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                    msg.getTarget().showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()){
                            // what 1 keeps a claim result apart from the home page result under
                            // what 0.
                            msg.what = 1;
                            msg.arg1 = position;
                            msg.obj = bean.getData();

                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }

                    }
                });

    }




    @Override
    public void onDestroy() {
        // The base teardown disposes pending requests before the handler reference is cleared.
        super.onDestroy();
        mErrorHandler = null;
    }


}
