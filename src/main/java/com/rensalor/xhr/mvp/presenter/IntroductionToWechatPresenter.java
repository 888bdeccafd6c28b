/*
 * Runs two separate requests and reports each back to the caller's view through the Message passed
 * in. xinhongrenMicro loads a WebBean and answers with msg.what 0. selectXhrApplyFor loads an
 * ApplyForResultBean and answers with msg.what 1, so a single target can handle both replies
 * through the same message handling. Each request runs on io, shows loading on subscribe on the
 * main thread, and hides it when the stream ends. An unsuccessful BaseBean shows its server
 * message, and thrown errors go to the RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ApplyForResultBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.model.IntroductionToWechatRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IntroductionToWechatPresenter extends BasePresenter<IntroductionToWechatRepository> {
    private RxErrorHandler mErrorHandler;


    public IntroductionToWechatPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntroductionToWechatRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads the WebBean and answers with msg.what 0.
     */
    public void xinhongrenMicro(Message msg) {
        mModel.xinhongrenMicro()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error and disposal alike, so the indicator never stays
                    // visible.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> baseBean) {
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


    /**
     * Loads the ApplyForResultBean and answers with msg.what 1, keeping it apart from the WebBean
     * reply.
     */
    public void selectXhrApplyFor(Message msg) {
        mModel.selectXhrApplyFor()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tying the subscription to the presenter lets it be disposed when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ApplyForResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ApplyForResultBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseBean.getData();
                            // Hands msg back to the same target that made the request.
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
        this.mErrorHandler = null;
    }
}
