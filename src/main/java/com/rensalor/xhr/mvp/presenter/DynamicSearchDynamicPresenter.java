/*
 * Backs a post search screen that lists matching posts, likes a post, changes a post's state and
 * deletes a post, all through DynamicSearchDynamicRepository. Each method runs its request on the
 * io scheduler, shows loading on subscribe and hides it in doFinally. When isSuccess is true it
 * fills the caller's Message and delivers it to the view. The view tells results apart by what: 0
 * for the list, 1 for a like, 2 for a state change, 3 for a delete. A false isSuccess becomes
 * showMessage text, and errors go to the RxErrorHandler that onDestroy clears.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.model.DynamicSearchDynamicRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DynamicSearchDynamicPresenter extends BasePresenter<DynamicSearchDynamicRepository> {

    private RxErrorHandler mErrorHandler;

    public DynamicSearchDynamicPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DynamicSearchDynamicRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * No sort order is taken here; the repository always receives null for it, and the remaining
     * strings pass through unchanged.
     */
    public void selectActiveListByAll(Message msg, String userId, String token, String bankName,
                                      String activeType, String page, String pageSize, String sortType) {
        ((DynamicSearchDynamicRepository)mModel).selectActiveListByAll(userId, token, bankName, activeType,
                page, pageSize, sortType, null)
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

                         // The list from getData reaches the view in obj under what 0; when
                         // isSuccess is false no Message is sent.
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
     * The int likeType is concatenated into a string for the request, so 0 becomes "0", and is
     * echoed back in arg2 with the row position in arg1.
     */
    public void addActiveLike(Message msg, String userId, String token, int likeType, String id, int position) {
        ((DynamicSearchDynamicRepository)mModel).addActiveLike(userId, token, likeType + "", id)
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
     * id and state go to the repository as given, without the user id or token that the search and
     * like calls send.
     */
    public void setState(Message msg, String id, String state) {
        ((DynamicSearchDynamicRepository)mModel).setState(id, state)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {addDispose(disposable);
                    // Subscribe-time work runs on the main thread because the
                    // subscribeOn(mainThread) below is the nearest one downstream, while the
                    // request itself stays on io.
                    msg.getTarget().showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                         // Only what and obj are set here, so arg1 and arg2 keep whatever the
                         // caller's Message already held.
                         if(t.isSuccess()) {
                             msg.what = 2;
                             msg.obj = t.getData();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });
    }

    /**
     * The position is not sent to the server; it only comes back in arg1 under what 3, with
     * getData in obj.
     */
    public void deleteActive(Message msg, String id, int position) {
        ((DynamicSearchDynamicRepository)mModel).deleteActive(id)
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

                         if(t.isSuccess()) {
                             msg.what = 3;
                             msg.arg1 = position;
                             msg.obj = t.getData();
                             msg.handleMessageToTargetUnrecycle();
                         } else {
                             msg.getTarget().showMessage(t.getMsg());
                         }
                    }
                });
    }


    /**
     * After this the handler field is null, so every request method must run before destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
