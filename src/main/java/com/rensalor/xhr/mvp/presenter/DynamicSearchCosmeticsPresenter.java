/*
 * Searches posts through DynamicSearchCosmeticsRepository and lets the user like one of the
 * results, reporting each outcome through the Message the view supplies. Both request methods
 * share one pattern: loading is shown on subscribe and hidden in doFinally, and the request runs
 * on io. onNext tells results apart by what, 0 for the list and 1 for a like. A false isSuccess
 * becomes showMessage text, while errors go to the RxErrorHandler, which onDestroy clears.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.model.DynamicSearchCosmeticsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicSearchCosmeticsPresenter extends BasePresenter<DynamicSearchCosmeticsRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicSearchCosmeticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicSearchCosmeticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The paging and sorting strings are passed through to the repository unchanged; on success
     * the list from getData goes to the view in obj under what 0.
     */
    public void selectActiveListByAll(Message msg, String userId, String token, String bankName,
                                      String activeType, String page, String pageSize, String sortType,
                                      String sortOrder) {
        ((DynamicSearchCosmeticsRepository)mModel).selectActiveListByAll(userId, token, bankName, activeType,
                page, pageSize, sortType, sortOrder)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ActiveListByAllBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ActiveListByAllBean>> t) {

                         if(t.isSuccess()) {
                             List<ActiveListByAllBean> bean = t.getData();
                             msg.what = 0;
                             msg.obj = bean;
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });

    }

    /**
     * likeType is turned into a string for the repository, so 1 becomes "1". The same int and the
     * caller's position are not changed and come back in arg2 and arg1.
     */
    public void addActiveLike(Message msg, String userId, String token, int likeType, String id, int position) {
        ((DynamicSearchCosmeticsRepository)mModel).addActiveLike(userId, token, likeType + "", id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                         // what 1 marks a like result, so the view can tell it apart from a search
                         // result in the same handler; obj holds whatever getData returns for the
                         // like.
                         if(t.isSuccess()) {
                             msg.what = 1;
                             msg.arg1 = position;
                             msg.arg2 = likeType;
                             msg.obj = t.getData();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });
    }


    /**
     * Request methods hand mErrorHandler to each subscriber, so they must run before this clears
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
