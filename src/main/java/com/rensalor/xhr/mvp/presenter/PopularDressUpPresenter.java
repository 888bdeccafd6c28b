/*
 * Presenter for a dress-up activity list. One method fetches a filtered page of activities and
 * another sends a like, both through PopularDressUpRepository. Each request runs on the io
 * scheduler, with loading shown on subscribe and hidden in doFinally, and results reach the
 * Message's target on the main thread. Success is reported with what 0 for the list and what 1 for
 * a like; a failed response only shows its message.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.model.PopularDressUpRepository;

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
 * ================================================
 * 流行装扮 - 流行装扮 Presenter
 * <p>
 * ================================================
 */
public class PopularDressUpPresenter extends BasePresenter<PopularDressUpRepository> {
    private RxErrorHandler mErrorHandler;

    public PopularDressUpPresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PopularDressUpRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }

    /**
     * All nine filters, page and pageSize included, are passed to the repository as given, with no
     * defaults or checks here; success replies with what 0 and the list of ActiveListByAllBean.
     */
    public void selectActiveListByAll(final Message msg, String id, String openTime, String page, String pageSize, String houseAddress, String address, String price, String payType, String eventName) {
        mModel.selectActiveListByAll(id, openTime, page, pageSize, houseAddress, address, price, payType, eventName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ActiveListByAllBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ActiveListByAllBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Sends the like with state converted to text, so 1 becomes "1". Position is not sent and only
     * travels back in arg1.
     */
    public void addActiveLike(final Message msg, String id, String superadministratorsId, int state, String activeState, int Position) {
        mModel.addActiveLike(id, superadministratorsId, state + "", activeState)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 1;
                            // arg1 holds the list position and arg2 the state that was sent, so
                            // the handler can update that row; obj is the response data.
                            msg.arg1 = Position;
                            msg.arg2 = state;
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
        // Base teardown first, then the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;

    }
}
