/*
 * Sends three requests through DetailsOfMyGroupRepository: a group-buy detail lookup, an order
 * cancellation and a share. It reports each result to the view that owns the caller's Message.
 * Every request uses the same chain: the repository call runs on an IO thread, subscribing
 * registers the disposable and shows a loading indicator, and results arrive on the Android main
 * thread, where doFinally hides the indicator. Success is delivered with what 0, 1 or 2, a failed
 * BaseBean only shows the server's message, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyGroupBuyDetailBean;
import com.rensalor.xhr.mvp.model.DetailsOfMyGroupRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DetailsOfMyGroupPresenter extends BasePresenter<DetailsOfMyGroupRepository> {

    /**
     * Taken from the app component in the constructor and handed to each ErrorHandleSubscriber,
     * which forwards stream errors to it rather than to onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Gets the repository from the app component's repository manager and passes it to the base
     * class, where it becomes the mModel that every request calls.
     */
    public DetailsOfMyGroupPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DetailsOfMyGroupRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    public void groupBuyDetail(Message msg, String groupBuyId) {

        // The first subscribeOn moves the repository call to an IO thread, while the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading touches the
        // view on the main thread. In the RxErrorHandler library a RetryWithDelay limit of 0 means
        // a failed call is not repeated.
        mModel.groupBuyDetail(groupBuyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter's teardown cancel a request
                    // still in flight.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<MyGroupBuyDetailBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<MyGroupBuyDetailBean> subjectBaseBean) {
                if (subjectBaseBean.isSuccess()) {
                    // The view tells results apart by what: 0 carries the MyGroupBuyDetailBean in
                    // obj.
                    msg.what = 0;
                    msg.obj = subjectBaseBean.getData();
                    // Hands the message to its target view's handleMessage without recycling it,
                    // so the fields set above are still readable there.
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(subjectBaseBean.getMsg());
                }
            }
        });

    }

    public void cancelOrder(Message msg, String orderId) {

        mModel.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> subjectBaseBean) {
                if (subjectBaseBean.isSuccess()) {
                    msg.what = 1;
                    // A successful cancellation sends the server's message text as obj under what
                    // 1, not the response data.
                    msg.obj = subjectBaseBean.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(subjectBaseBean.getMsg());
                }
            }
        });

    }



    public void share(Message msg, String targetId, String url) {
        mModel.share("2", targetId, url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> baseBean) {
                // A response with isSuccess() false shows the server's message.
                if (baseBean.isSuccess()) {
                    msg.what = 2;
                    msg.obj = baseBean.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(baseBean.getMsg());
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown. Each request method passes mErrorHandler to a new
        // subscriber, so requests rely on it being set, which holds only before this call.
        this.mErrorHandler = null;
    }
}
