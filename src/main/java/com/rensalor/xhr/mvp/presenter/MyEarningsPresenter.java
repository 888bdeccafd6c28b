/*
 * Fetches earnings details and a PromoteNotesBean for a view. Each public method subscribes to one
 * repository call, runs it on the io scheduler, and turns a successful BaseBean reply into a
 * Message for the caller's target, tagged by what so one handler can tell the replies apart.
 * Failed replies are shown as text, and stream errors go to the RxErrorHandler kept in
 * mErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.moneyDetailAppBean;
import com.rensalor.xhr.mvp.model.MyEarningsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyEarningsPresenter extends BasePresenter<MyEarningsRepository> {
    private RxErrorHandler mErrorHandler;

    public MyEarningsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyEarningsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void moneyDetailApp(Message msg, int incomeOrExpense, String page) {
        // The first subscribeOn puts the repository call on the io scheduler; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, and observeOn brings
        // onNext back to the main thread. No loading view is shown or hidden around this request.
        mModel.moneyDetailApp(incomeOrExpense, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<moneyDetailAppBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<moneyDetailAppBean> returnMsg) {
                        // Success is sent with what 0 and the moneyDetailAppBean as obj; a failed
                        // reply only shows its message text and sends no Message.
                        if (returnMsg.isSuccess()) {
                            msg.what = 0;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(returnMsg.getMsg());
                        }
                    }
                });
    }

    public void earnings_drawback(Message msg) {
        // Success arrives as what 1 with a PromoteNotesBean as obj; doFinally hides the target's
        // loading view whether the stream completes, fails or is disposed.
        mModel.earnings_drawback().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromoteNotesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromoteNotesBean> returnMsg) {
                        if (returnMsg.isSuccess()) {
                            msg.what = 1;
                            msg.obj = returnMsg.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(returnMsg.getMsg());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
