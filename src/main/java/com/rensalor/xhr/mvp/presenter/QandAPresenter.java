/*
 * Drives the question screens: submitting a question with its images, loading one question's
 * detail and deleting one. Each method subscribes to the matching repository call through the same
 * chain, so the view's loading state wraps the request. Each reports back through the Message
 * passed in, whose what tells the target which call succeeded. A BaseBean that is not successful
 * shows its text on the target instead of sending the Message, and errors raised by the stream go
 * to the RxErrorHandler from the app component.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PersonalqaBean;
import com.rensalor.xhr.mvp.model.QandARepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class QandAPresenter extends BasePresenter<QandARepository> {
    /**
     * Taken from the app component, and each request's ErrorHandleSubscriber is built with it.
     * onDestroy sets it to null, so requests belong before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    public QandAPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(QandARepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 提交提问  what = 0，obj 为服务端提示文字
     */
    public void sumbitpersonalQa(Message msg, String question, String imageList) {
        // question and imageList go to the repository unchanged. imageList is one String, so
        // several images must already be combined into that one value.
        mModel.sumbitpersonalQa(question, imageList)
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
                    public void onNext(BaseBean<Object> value) {
                        // The data of this BaseBean<Object> is dropped and only what and the text
                        // reach the target. A failure never reaches handleMessage.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 提问详情  what = 1
     */
    public void personalqa(Message msg, String id) {
        mModel.personalqa(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PersonalqaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PersonalqaBean> value) {
                        // Unlike the submit and delete calls, success sends getData(), so obj is a
                        // PersonalqaBean under what 1.
                        if (value.isSuccess()) {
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
     * 删除提问  what = 2，obj 为服务端提示文字
     */
    public void delpersonalqa(Message msg, String id) {
        mModel.delpersonalqa(id)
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
                    public void onNext(BaseBean<Object> value) {
                        // Same shape as the submit result, text as obj, so the target tells a
                        // delete from a submit by what alone.
                        if (value.isSuccess()) {
                            msg.what = 2;
                            msg.obj = value.getMsg();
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
        this.mErrorHandler = null;
    }
}
