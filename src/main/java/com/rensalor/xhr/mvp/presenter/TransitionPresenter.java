/*
 * Fetches the splash data through the repository and hands the resulting list to the view through
 * the caller's Message. The request runs on the io scheduler, with loading shown when subscribed
 * and hidden in doFinally. Failures go to the RxErrorHandler taken from the AppComponent, which is
 * released in onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.TransitionBean;
import com.rensalor.xhr.mvp.model.TransitionRepository;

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
* Description: <过渡页><br>
*/
public class TransitionPresenter extends BasePresenter<TransitionRepository> {
        private RxErrorHandler mErrorHandler;
public TransitionPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(TransitionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        }

//获取闪屏数据
        public void devShanping(Message msg) {
            // The repository call takes no arguments. Only one outcome reaches the view's handler:
            // code 0 with a List of TransitionBean; an unsuccessful bean shows its text instead.
            // There is no onError override, so every failure, including no network, goes only to
            // the shared error handler.
            mModel.devShanping().subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(0, 2))
                    .doOnSubscribe(disposable -> {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> msg.getTarget().hideLoading())
                    .subscribe(new ErrorHandleSubscriber<BaseBean<List<TransitionBean>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean<List<TransitionBean>> bean) {
                            if (bean.isSuccess()) {
                                msg.what = 0;
                                msg.obj = bean.getData();
                                msg.handleMessageToTargetUnrecycle();
                            } else {
                                msg.getTarget().showMessage(bean.getMsg());
                            }
                        }
                    });
        }

@Override
        public void onDestroy(){
        super.onDestroy();
        this.mErrorHandler=null;
        }

    }
