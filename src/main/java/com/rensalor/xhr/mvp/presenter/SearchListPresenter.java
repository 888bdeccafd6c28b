/*
 * Fetches paged goods lists for search results in three variants: a search by category and name,
 * and two location-only queries backed by searchGoodsPoint and searchGoodsDumplings. All three
 * share one pipeline shape: the request runs on the io scheduler, a loading indicator is shown at
 * subscribe and hidden in doFinally, and callbacks run on the main thread. All three report
 * success as what 0 with a List of GoodSearchBean in obj, so the view cannot tell from what alone
 * which variant produced the list. Failed responses go to showMessage and exceptions to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.model.SearchListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SearchListPresenter extends BasePresenter<SearchListRepository> {

    private RxErrorHandler mErrorHandler;

    public SearchListPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(SearchListRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 搜索
     */
    public void searchGoods(Message msg, String pageSize, String page, String latitude, String longitude, String categoryId, String goodsName) {
        // searchGoods takes latitude before longitude, while the other two variants take longitude
        // first, so callers must match each signature. RetryWithDelay(0, 2) permits no retries.
        mModel.searchGoods(pageSize, page, latitude, longitude, categoryId, goodsName).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The mainThread subscribeOn below is what makes this callback, and so
                    // showLoading, run on the UI thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> baseBean) {
                        // isSuccess decides between delivering the data and showing the server
                        // message. An empty list on success is still delivered.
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

    public void searchGoodsPoint(Message msg, String pageSize, String page, String longitude, String latitude) {
        // Works like searchGoods without the category and name filters, and passes longitude
        // before latitude.
        mModel.searchGoodsPoint(pageSize, page, longitude, latitude).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> baseBean) {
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

    public void searchGoodsDumplings(Message msg, String pageSize, String page,
                                     String longitude, String latitude) {
        // A third location-only query. Only the repository method differs from searchGoodsPoint.
        mModel.searchGoodsDumplings(pageSize, page, longitude, latitude).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodSearchBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<GoodSearchBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // Shares what 0 with both other searches. The presenter keeps no page
                            // state, so paging is driven entirely by the page argument each caller
                            // passes.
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
        // Subscribers already built keep the handler they were given.
        this.mErrorHandler = null;
    }
}
