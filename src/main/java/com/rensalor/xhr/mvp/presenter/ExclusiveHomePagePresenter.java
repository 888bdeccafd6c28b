/*
 * Loads two sets of data for a home page screen and claims a discount, forwarding each outcome to
 * the view that sent the Message. The three requests share one chain: the repository call runs on
 * an IO thread, the loading indicator is shown on subscription and hidden in doFinally, and
 * results arrive on the main thread. The what codes 0, 1 and 2 let the view's single message
 * handler tell the three results apart. The repository and error handler set up in the constructor
 * stay in use until onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.NewStarHomepageToOssBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;
import com.rensalor.xhr.mvp.model.ExclusiveHomePageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ExclusiveHomePagePresenter extends BasePresenter<ExclusiveHomePageRepository> {

    public  ExclusiveHomePagePresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(ExclusiveHomePageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;



    /**
     * token is passed unchanged to the repository; on success the view receives what 0 with the
     * response data as obj.
     */
    public void newStarHomepageToOss(Message msg, String token){
        mModel.newStarHomepageToOss(token).subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .doOnSubscribe(disposable -> {
                            // Registering the disposable lets the base presenter cancel this
                            // request when it is torn down, so a late response does not reach a
                            // destroyed view.
                            addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                            // This runs on the main thread because the subscribeOn(mainThread)
                            // after doOnSubscribe decides where subscription side effects run,
                            // while Schedulers.io() above still carries the request.
                            msg.getTarget().showLoading();//显示进度条
                        }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                        .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                        .doFinally(() -> msg.getTarget().hideLoading())
                        .subscribe(new ErrorHandleSubscriber<BaseBean<NewStarHomepageToOssBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean<NewStarHomepageToOssBean> bean) {
                                // A reply that arrives but is not marked successful is shown as
                                // text and never reaches the view's handler; network or parsing
                                // failures skip onNext and go to mErrorHandler.
                                if (bean.isSuccess()){
                                    msg.what = 0;
                                    msg.obj = bean.getData();

                                    msg.handleMessageToTargetUnrecycle();
                                }else {
                                    msg.getTarget().showMessage(bean.getMsg());
                                }

                            }
                        });

    }

    /**
     * Same chain as newStarHomepageToOss; only the repository call, the payload type and the what
     * code 1 differ.
     */
    public void shopEarningsMon(Message msg, String token){
        mModel.shopEarningsMon(token).subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .doOnSubscribe(disposable -> {
                            addDispose(disposable);//将 Disposable 交由 CompositeDisposable 管理
                            msg.getTarget().showLoading();//显示进度条
                        }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                        .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                        .doFinally(() -> msg.getTarget().hideLoading())
                        .subscribe(new ErrorHandleSubscriber<BaseBean<ShopEarningsMonBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean<ShopEarningsMonBean> bean) {
                                if (bean.isSuccess()){
                                    msg.what = 1;
                                    msg.obj = bean.getData();

                                    msg.handleMessageToTargetUnrecycle();
                                }else {
                                    msg.getTarget().showMessage(bean.getMsg());
                                }

                            }
                        });

    }

    /**
     * position is not sent to the server; it is carried through to the reply so the view knows
     * which item the claim was for, e.g. a claim at position 3 comes back as what 2 with arg1 3.
     */
    public void receiveDiscount(Message msg, String token,int position){
        mModel.receiveDiscount(token).subscribeOn(Schedulers.io())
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
                                    msg.what = 2;
                                    msg.arg1 = position;
                                    // obj holds whatever data the server returned for the claim,
                                    // typed only as Object, so the view must cast it itself.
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
        // The base teardown runs first and clears the requests gathered by addDispose; once the
        // handler is nulled, no further request should be started on this presenter.
        super.onDestroy();
        mErrorHandler = null;
    }


}
