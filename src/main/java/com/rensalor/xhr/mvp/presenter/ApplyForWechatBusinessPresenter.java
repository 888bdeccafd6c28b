/*
 * Runs the requests behind a business application screen: real-name certification info, two
 * agreement texts, and submitting the application with a bank card and inviter code. Each public
 * method takes a Message whose target is the view and subscribes to a repository Observable. It
 * shows loading while the request is live. On success it fills msg.what and msg.obj and hands the
 * message back to the target. A server-reported failure only shows the server's message. The what
 * codes 0 to 4 are how the target tells replies apart, so they must stay distinct within this
 * presenter.
 */
package com.rensalor.xhr.mvp.presenter;

import android.text.TextUtils;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.entity.XhrApplyForBean;
import com.rensalor.xhr.mvp.model.ApplyForWechatBusinessRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ApplyForWechatBusinessPresenter extends BasePresenter<ApplyForWechatBusinessRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below, which hands onError to it. Cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * super(...) stores the repository as mModel, which every request method uses.
     */
    public ApplyForWechatBusinessPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ApplyForWechatBusinessRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 实名认证信息  what = 0
     */
    public void certificationinfon(Message msg) {
        // The first subscribeOn(Schedulers.io()) decides where the request runs. The later
        // subscribeOn(mainThread) only moves the subscription, so doOnSubscribe and showLoading
        // run on the main thread. RetryWithDelay(0, 2) allows no retries, so a failure goes
        // straight to the error handler.
        mModel.certificationinfon()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets onDestroy end an in-flight request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<CertificationinfonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CertificationinfonBean> value) {
                        // isSuccess() is the server's own result flag. A reply with a false flag
                        // lands in the else branch, which sends nothing to handleMessage. Loading
                        // is still hidden by doFinally.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            // Delivers msg to the target's handleMessage without recycling it, so
                            // obj stays readable after the call.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 一般商城协议  what = 1
     */
    public void userShop(Message msg) {
        mModel.userShop()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> value) {
                        if (value.isSuccess()) {
                            // The general agreement uses 1 and the cross-border one uses 4, though
                            // both carry a WebBean, so what is the only way the target tells them
                            // apart.
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 跨境商城协议  what = 4
     */
    public void userCrossShop(Message msg) {
        mModel.userCrossShop()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WebBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 4;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交申请  返回 url 时 what = 2（打开申请网页），否则 what = 3（申请已提交）
     */
    public void xhrApplyFor(Message msg, String bankCard, String inviterCode) {
        mModel.xhrApplyFor(bankCard, inviterCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<XhrApplyForBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<XhrApplyForBean> value) {
                        if (value.isSuccess()) {
                            // Null data or an empty url yields 3. For example, url "" gives 3 with
                            // obj still holding the bean, while null data gives 3 with a null obj,
                            // so the target must check obj before reading it.
                            msg.what = value.getData() != null && !TextUtils.isEmpty(value.getData().getUrl()) ? 2 : 3;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() releases the disposables collected through addDispose, ending pending
        // requests before the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
