/*
 * Loads the result of a group purchase for a group id through GroupBookingInforRepository and
 * passes it to the view held by a Message. The request runs on an IO thread, and the view shows
 * loading from subscription until the stream ends. Stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PinResultBean;
import com.rensalor.xhr.mvp.model.GroupBookingInforRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GroupBookingInforPresenter extends BasePresenter<GroupBookingInforRepository> {
    private RxErrorHandler mErrorHandler;

    public GroupBookingInforPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GroupBookingInforRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success the view gets what = 0 with a PinResultBean as obj. The Message is filled on the
     * main thread after observeOn, so the view's handler runs there too.
     */
    public void groupBuyResult(Message msg, String group_id) {
        mModel.groupBuyResult(group_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PinResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PinResultBean> detailBean) {
                        if (detailBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-success response only shows the server's message text and
                            // never calls the view's handler.
                            msg.getTarget().showMessage(detailBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first; dropping the handler afterwards means groupBuyResult should not
        // be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
