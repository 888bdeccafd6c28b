/*
 * Loads one page of the promoter list for an activity through DetailsOfPromotersRepository and
 * hands it to the view behind the caller's Message. The repository call runs on an IO thread and
 * results are observed on the Android main thread. Success delivers the list under what 0, a
 * failed BaseBean shows the server's message, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteBean;
import com.rensalor.xhr.mvp.model.DetailsOfPromotersRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DetailsOfPromotersPresenter extends BasePresenter<DetailsOfPromotersRepository> {

    private RxErrorHandler mErrorHandler;

    public DetailsOfPromotersPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DetailsOfPromotersRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    public void getpromotelist(Message msg, String activeId,int pageNum,int pageSize) {

        // activeId, pageNum and pageSize reach the repository unchanged, so any paging arithmetic
        // stays with the caller.
        mModel.getpromotelist(activeId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Unlike the other requests in these presenters, this subscription step only
                    // registers the disposable and does not call showLoading.
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<List<PromoteBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<PromoteBean>> baseBean) {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler after the base teardown. Each request passes it to a new
        // subscriber, so requests depend on running before this.
        this.mErrorHandler = null;
    }
}
