/*
 * Presenter for editing the user's profile. Four update methods each send fields through
 * PersonalCenterRepository and report back to the Message's target. They share one pipeline: the
 * request runs on the io scheduler, loading is shown on subscribe and hidden in doFinally, and
 * results arrive on the main thread. All four reply with what 0 and the server's message text, so
 * the handler cannot tell from what alone which update succeeded. A failed response only shows its
 * text, and stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.PersonalCenterRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterRepository> {
    /**
     * Shared error handler passed to every ErrorHandleSubscriber in this presenter.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Creates the repository that BasePresenter exposes as mModel.
     */
    public PersonalCenterPresenter(AppComponent AppComponent) {
        super(AppComponent.repositoryManager().createRepository(PersonalCenterRepository.class));
        this.mErrorHandler = AppComponent.rxErrorHandler();
    }


    //修改个人信息
    public void modifyPersonal(final Message msg, String nickName, String sex, String birthTime, String introduction) {
        // Sends nickName, sex, birthTime and introduction together in one request; the four-string
        // repository overload is chosen by argument count.
        mModel.modifyPersonal(nickName, sex, birthTime, introduction)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Ties the subscription to this presenter's lifetime so teardown can dispose
                    // it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        // A response with isSuccess false is shown as text and never reaches the
                        // handler.
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 修改头像
     *
     * @param msg
     * @param logo
     */
    public void modifyPersonal(final Message msg, String logo) {
        // Single-string overload that sends only the logo; despite the shared name it is distinct
        // from the four-field update above.
        mModel.modifyPersonal(logo)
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
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }



    /**
     * 修改真实姓名
     *
     * @param msg
     * @param realName
     */
    public void modifyPersonalRealname(final Message msg, String realName) {
        // A distinct name is needed here, because another modifyPersonal(Message, String) would
        // clash with the logo overload's signature.
        mModel.modifyPersonalRealname(realName)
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
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Two-string overload that sends trait and tag; like the others, success replies with what 0
     * and the server message.
     */
    public void modifyPersonal(final Message msg, String trait, String tag) {
        mModel.modifyPersonal(trait, tag)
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
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base teardown runs before the handler reference is cleared.
        super.onDestroy();
        mErrorHandler = null;
    }
}
