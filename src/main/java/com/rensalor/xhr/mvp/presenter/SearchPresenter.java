/*
 * Loads the popular-search list and passes it to the view. popularSearches runs the request on the
 * io scheduler and shows a loading indicator from subscribe until doFinally. It receives the
 * response on the main thread and, on success, delivers the List of PopularSearchesBean as msg.obj
 * under what 0. Unsuccessful bodies are shown through showMessage, and exceptions go to the
 * RxErrorHandler stored by the constructor.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;
import com.rensalor.xhr.mvp.model.SearchRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SearchPresenter extends BasePresenter<SearchRepository> {

    private RxErrorHandler mErrorHandler;

    public SearchPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(SearchRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }


    //热门搜索列表
    public void popularSearches(Message msg) {
        mModel.popularSearches().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose hands the subscription to the base presenter. If the stream is
                    // disposed, doFinally still runs and hides the indicator shown here.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PopularSearchesBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<PopularSearchesBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = listBaseBean.getData();
                            // The Unrecycle variant leaves what and obj readable after the view
                            // handles the message.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only calls made after this see a null handler. Subscribers that are already running keep
        // theirs.
        this.mErrorHandler = null;
    }
}
