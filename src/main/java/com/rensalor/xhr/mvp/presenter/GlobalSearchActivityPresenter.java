/*
 * Fetches the popular-search list for the global search screen and passes it to the view through
 * an MVPArt Message. The constructor creates the repository used as mModel and keeps the app's
 * RxErrorHandler. globalPopularSearches calls the service on an IO thread, toggles loading on the
 * main thread, and delivers either the data or the server's message.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;
import com.rensalor.xhr.mvp.model.GlobalSearchActivityRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GlobalSearchActivityPresenter extends BasePresenter<GlobalSearchActivityRepository> {
    private RxErrorHandler mErrorHandler;


    public GlobalSearchActivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GlobalSearchActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * What 0 with obj set to the list goes to the view; a transport failure skips onNext and goes
     * to mErrorHandler through ErrorHandleSubscriber.
     */
    public void globalPopularSearches(final Message msg){
        mModel.globalPopularSearches()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because the later
                    // subscribeOn(AndroidSchedulers.mainThread()) moves the subscription there,
                    // while the earlier subscribeOn(Schedulers.io()) still decides where the
                    // request itself runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PopularSearchesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<PopularSearchesBean>> bean) {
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
        // Cleared after super.onDestroy(), so no request should start afterwards, because each new
        // subscriber is built from this field.
        mErrorHandler = null;
    }
}
