/*
 * Runs discounted goods searches through the repository and delivers the result lists to the view
 * that issued the Message. Both searches follow the same chain: the repository call runs on an IO
 * thread, the loading indicator is shown on subscription and hidden in doFinally, and the reply
 * arrives on the main thread. A successful reply carries a list of CouponGoodBean as obj. The
 * repository and error handler set in the constructor are released in onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CouponGoodBean;
import com.rensalor.xhr.mvp.model.FullReductionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FullReductionPresenter extends BasePresenter<FullReductionRepository> {

    public  FullReductionPresenter(AppComponent appComponent) {
         super(appComponent.repositoryManager().createRepository(FullReductionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private RxErrorHandler mErrorHandler;


    //搜索优惠券商品
    public void searchDiscountGoods(Message msg, String keywords, String sort, String page, String pageSize,String shopId){
        // All paging and sort values are Strings passed straight to the repository; nothing here
        // checks that page or pageSize are numbers or positive.
        mModel.searchDiscountGoods(keywords, sort, page, pageSize, shopId)
                            .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                            .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                            .doOnSubscribe(disposable -> {
                                // Registered so the base presenter can dispose the search when the
                                // presenter is destroyed.
                                addDispose(disposable);// 将 Disposable 交由 CompositeDisposable 管理
                                // Runs on the main thread because the subscribeOn(mainThread)
                                // below governs doOnSubscribe, while the request itself stays on
                                // the IO thread.
                                msg.getTarget().showLoading();//显示进度条
                            }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                            .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                            .doFinally(() -> msg.getTarget().hideLoading())
                            .subscribe(new ErrorHandleSubscriber<BaseBean<List<CouponGoodBean>>>(mErrorHandler) {
                                @Override
                                public void onNext(BaseBean<List<CouponGoodBean>> bean) {
                                    // A list is delivered as what 0 even when empty, so the view
                                    // decides how to show an empty page; an unsuccessful reply is
                                    // only shown as text.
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

    //商家：搜索优惠券商品
    public void globalSearchDiscountGoods(Message msg, String businessToken,String keywords,String sort,String page,String pageSize){
        // Same chain as searchDiscountGoods, but the shop is named by businessToken instead of
        // shopId and the arguments reach the repository in a different order.
        mModel.globalSearchDiscountGoods(businessToken,keywords,sort,page,pageSize)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 交由 CompositeDisposable 管理
                    msg.getTarget().showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CouponGoodBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CouponGoodBean>> bean) {
                        // Both searches report with what 0, so a view that issues both cannot tell
                        // their results apart by what alone.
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
        // The base teardown disposes pending searches before the handler is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }


}
