/*
 * Loads the active-topic list for tag selection and hands it to the view through a framework
 * Message. The repository call runs on an IO thread. The loading indicator is shown when the
 * stream is subscribed and hidden in doFinally, whatever the outcome. On success the view gets
 * what 0 with the List of XhrActiveTopicBean as obj. A reply flagged as failed only shows its
 * message, and errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;
import com.rensalor.xhr.mvp.model.AddTagsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AddTagsPresenter extends BasePresenter<AddTagsRepository> {
    private RxErrorHandler mErrorHandler;

    public AddTagsPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AddTagsRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    public void getXhrActiveTopic(Message msg) {
        // The IO subscribeOn, being nearest the source, decides where the request runs. The later
        // main-thread subscribeOn makes the subscribe-time showLoading run on the UI thread. With
        // 0 retries, a failure is not re-requested.
        mModel.getXhrActiveTopic()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<XhrActiveTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<XhrActiveTopicBean>> bean) {
                        // On failure the view receives no Message at all, only the text, so a view
                        // waiting for what 0 must not assume it will always arrive.
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            // obj is the raw data list from the reply and may be whatever the
                            // server sent, including an empty list.
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }

                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the destroyed presenter stops referencing the shared
        // handler.
        this.mErrorHandler = null;
    }

}
