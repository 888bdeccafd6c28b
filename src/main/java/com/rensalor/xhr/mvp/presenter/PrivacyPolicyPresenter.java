/*
 * Fetches the privacy policy through PrivacyPolicyRepository and passes it to the view. The
 * request runs on the io scheduler, shows loading on subscribe and hides it in doFinally. On
 * success it sets what 0 with the ProtocolBean as obj; otherwise only the server message is shown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.PrivacyPolicyRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 隐私政策 - 隐私政策 Presenter
 *
 *
 * ================================================
 */
public class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyRepository> {
    private RxErrorHandler mErrorHandler;

    public PrivacyPolicyPresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PrivacyPolicyRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }


    /**
     * Takes nothing but the Message, whose target receives both the loading calls and the result.
     */
    public void privacyPolicy(final Message msg) {
        mModel.privacyPolicy()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so the presenter's teardown can dispose the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> baseBean) {
                        // A response with isSuccess false shows the server text instead of calling
                        // the handler; transport errors go to mErrorHandler.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;

    }
}
