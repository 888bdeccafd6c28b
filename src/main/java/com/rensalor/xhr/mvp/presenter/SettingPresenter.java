/*
 * Runs five settings requests: two that return a ProtocolBean, one that returns a
 * CertificationinfonBean, and two WeChat binding calls with untyped bodies. Each result goes to
 * the view through a Message. Every method builds the same chain: the repository call on an IO
 * thread, view callbacks on the main thread, and stream errors handed to the shared
 * RxErrorHandler. Results are told apart by what: 0 specialStatement, 1 unbundlingWeChat, 2
 * privacyPolicy, 3 certificationinfon, 4 bundlingWeChat. Only the last two show and hide a loading
 * indicator.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.SettingRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SettingPresenter extends BasePresenter<SettingRepository> {
    /**
     * Set in the constructor and cleared in onDestroy; each ErrorHandleSubscriber below is built
     * with it at call time.
     */
    private RxErrorHandler mErrorHandler;

    public SettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SettingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void specialStatement(final Message mMessage) {
        // Like privacyPolicy, this fills a ProtocolBean without any loading indicator; the two
        // differ only in the repository call and in the result code.
        mModel.specialStatement()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 0;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void unbundlingWeChat(final Message mMessage) {
        mModel.unbundlingWeChat()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 1;
                            // The response body is untyped, so the server message text is
                            // delivered in place of data.
                            mMessage.obj = bean.getMsg();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void privacyPolicy(final Message mMessage) {
        mModel.privacyPolicy()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 2;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void certificationinfon(final Message mMessage) {
        // This request shows loading when it is subscribed and hides it in doFinally, which runs
        // on completion, error and disposal, so the indicator does not stay up after a failure.
        mModel.certificationinfon()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mMessage.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<CertificationinfonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CertificationinfonBean> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 3;
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    public void bundlingWeChat(final Message mMessage, String openID, String nickName) {
        // openID and nickName are forwarded to the repository as given; nothing here checks them
        // for null or empty values.
        mModel.bundlingWeChat(openID, nickName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mMessage.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mMessage.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            mMessage.what = 4;
                            // Unlike unbundlingWeChat, success here passes getData() of an
                            // Object-typed body rather than the message text, so obj holds
                            // whatever payload the server returned.
                            mMessage.obj = bean.getData();
                            mMessage.handleMessageToTargetUnrecycle();
                        } else {
                            // A body with isSuccess false is not an Rx error, so it bypasses
                            // mErrorHandler and only its message is shown.
                            mMessage.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the handler reference is then released so the presenter no
        // longer holds the app-wide handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
