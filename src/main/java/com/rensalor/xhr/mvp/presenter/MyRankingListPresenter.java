/*
 * Fetches the earnings ranking and its rules text, each as one object delivered through the view's
 * Message. Both follow the same pipeline: the request runs on the io scheduler, and loading is
 * shown on subscribe and hidden in doFinally. Success is dispatched with what = 0 for the ranking
 * or what = 1 for the rules. An unsuccessful response becomes a server message on screen.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.RankListBean;
import com.rensalor.xhr.mvp.model.MyRankingListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyRankingListPresenter extends BasePresenter<MyRankingListRepository> {
    private RxErrorHandler mErrorHandler;

    public MyRankingListPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyRankingListRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 收益排行榜  what = 0
     */
    public void moneyRank(Message msg) {
        // The second subscribeOn does not move the network call. The first one, nearest the
        // source, keeps it on io, and the later one only decides where doOnSubscribe, and so
        // showLoading, runs.
        mModel.moneyRank()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<RankListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<RankListBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 排行榜规则  what = 1
     */
    public void rankingRules(Message msg) {
        // Takes no parameters, and the rules come back as a ProtocolBean rather than a list.
        mModel.rankingRules()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getData();
                            // Delivered to the target without being recycled.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler once the base teardown is done.
        this.mErrorHandler = null;
    }
}
