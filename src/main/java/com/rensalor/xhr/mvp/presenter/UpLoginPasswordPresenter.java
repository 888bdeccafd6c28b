/*
 * Submits a login password change made of a security code and a new password, and reports the
 * outcome to the view through the caller's Message. On success the view receives code 0 with the
 * server's data; otherwise the server's message text is shown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.UpLoginPasswordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
* Description: <Đổi mật khẩu><br>
*/
public class UpLoginPasswordPresenter extends BasePresenter<UpLoginPasswordRepository> {
        private RxErrorHandler mErrorHandler;
public UpLoginPasswordPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(UpLoginPasswordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        }
		
		//修改登录密码
        public void updatePassword(Message msg,String securityCode, String userPassword) {
            // Both strings go to the repository unchanged; no check for empty or null values
            // happens here. Loading is shown when subscribed and hidden in doFinally after
            // success, failure or disposal. RetryWithDelay allows 0 retries, so a failed
            // submission is not resent. There is no onError override, so network failures reach
            // only the shared error handler.
            mModel.updatePassword(securityCode, userPassword)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(0, 2))
                    .doOnSubscribe(disposable -> {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> msg.getTarget().hideLoading())
                    .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean<Object> bean) {
                            if (bean.isSuccess()) {
                                msg.what = 0;
                                msg.obj = bean.getData();
                                msg.handleMessageToTargetUnrecycle();
                            } else {
                                // A rejected change shows the server's text and does not dispatch
                                // msg, so the view's code 0 branch runs only for an accepted
                                // change.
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
