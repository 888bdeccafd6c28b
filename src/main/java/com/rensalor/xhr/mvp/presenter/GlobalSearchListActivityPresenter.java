/*
 * Runs the three goods-search requests behind the global search result list and reports each
 * outcome to the view through an MVPArt Message. All three methods share one pipeline: the
 * repository call runs on an IO thread, loading is shown on the main thread when the request
 * subscribes and hidden when it ends, and results arrive on the main thread. A successful response
 * is delivered as what 0 with the goods list in obj; a response whose isSuccess is false shows its
 * message instead.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.model.GlobalSearchListActivityRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GlobalSearchListActivityPresenter extends BasePresenter<GlobalSearchListActivityRepository>{
    private RxErrorHandler mErrorHandler;

    /**
     * The repository passed to super becomes mModel, the object every request method below calls.
     */
    public GlobalSearchListActivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GlobalSearchListActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Every argument is a String and goes to the repository unchanged, so paging values such as
     * pageIndex "1" and pageSize "10" must already be formatted by the caller.
     */
    public void globalSearchGoods(final Message msg, String keyWord, String sortField, String sortOrder, String pageIndex, String pageSize, String categoryId){
        // In RetryWithDelay(0, 2) the first argument is the retry limit and the second the delay
        // in seconds, so with a limit of 0 an error goes straight to the subscriber.
        mModel.globalSearchGoods(keyWord, sortField, sortOrder, pageIndex, pageSize, categoryId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because of the following
                    // subscribeOn(AndroidSchedulers.mainThread()); the earlier
                    // subscribeOn(Schedulers.io()) still governs the network call.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> bean) {
                        // Network and parsing errors never reach this branch;
                        // ErrorHandleSubscriber sends them to mErrorHandler.
                        if (bean.isSuccess()){
                            msg.what = 0;
                            msg.obj = bean.getData();
                            // Delivery uses msg.getTarget(), the same view that received
                            // showLoading, and doFinally hides loading afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike globalSearchGoods, this takes no page size or category id, and it also reports
     * success as what 0.
     */
    public void globalSearchGoodsPoint(final Message msg, String keyWord, String sortField, String sortOrder, String pageIndex){
        mModel.globalSearchGoodsPoint(keyWord, sortField, sortOrder, pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> bean) {
                        // Same success rule as above; because all three searches use what 0, the
                        // view cannot tell from the Message which search returned the list.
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
     * Same pipeline as the other two searches, with four string arguments passed to the
     * repository's globalGoodsDumplings.
     */
    public void globalGoodsDumplings(final Message msg, String keyWord, String sortField, String sortOrder, String pageIndex){
        mModel.globalGoodsDumplings(keyWord, sortField, sortOrder, pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> bean) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base teardown, so no request method should be called after
        // onDestroy.
        mErrorHandler = null;
    }
}
