/*
 * Pages through two monthly listings, one for a given user and one with no user id, and posts each
 * page to the view as a Message. Both use the same RxJava pipeline: the request runs on the io
 * scheduler, the subscription is registered for disposal, results are observed on the main thread,
 * and errors pass to the component's RxErrorHandler. Subscribing shows no loading indicator here,
 * yet doFinally still calls hideLoading when the stream ends. Both methods report success with
 * what = 0.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.monthlyMoneyAppListBean;
import com.rensalor.xhr.mvp.entity.monthlySweetAppBean;
import com.rensalor.xhr.mvp.model.MyBillRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyBillPresenter extends BasePresenter<MyBillRepository> {
    private RxErrorHandler mErrorHandler;

    public MyBillPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyBillRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * current and size are ints handed to the repository unchanged; nothing here checks that they
     * are positive.
     */
    public void monthlyMoney(final Message msg, String userId,int current, int size) {
        mModel.monthlyMoney(userId,current, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Only registers the disposable, so the view gets no showLoading call;
                    // hideLoading in doFinally is the only loading-state call it receives.
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<monthlyMoneyAppListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<monthlyMoneyAppListBean>> result) {
                        if (result.isSuccess()) {
                            // monthlySweet also sends what = 0, so a target handling both cannot
                            // tell the two results apart by what alone.
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    public void monthlySweet(final Message msg, int current, int size) {
        // Unlike monthlyMoney, no user id is passed; the listing depends only on the two page
        // values.
        mModel.monthlySweet(current, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<monthlySweetAppBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<monthlySweetAppBean>> result) {
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful response shows the server text and delivers no data
                            // to the target.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

}
