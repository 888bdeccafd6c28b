/*
 * Fetches the list of agreements and the content of a single agreement, reporting both to the view
 * through a framework Message. Both requests run on an IO thread, with loading shown on subscribe
 * and hidden in doFinally on the main thread. The list arrives as what 0 with a List of
 * AgreementListItemBean. A single agreement arrives as what 1 with a ProtocolBean whose title has
 * been filled in from the caller's argument. Replies flagged as failed only call showMessage, and
 * stream errors go to the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AgreementListItemBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.AgreementListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AgreementListPresenter extends BasePresenter<AgreementListRepository>{
    private RxErrorHandler mErrorHandler;

    public AgreementListPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AgreementListRepository.class));
        mErrorHandler=repositoryManager.rxErrorHandler();
    }

    public void AgreementList(Message msg) {
        // The IO subscribeOn nearest the source controls the request thread; the later main-thread
        // one only moves the subscribe-time showLoading onto the UI thread. A retry count of 0
        // means a failure is reported at once.
        mModel.AgreementList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AgreementListItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AgreementListItemBean>> bean) {
                        if (bean.isSuccess()){
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * iID and agreementId are passed to the repository to select the agreement. title is never
     * sent; it is copied onto the returned ProtocolBean so the view gets the content and the
     * caller-chosen heading in one object.
     */
    public void AgreementListItem(Message msg, String iID, String agreementId, String title) {
        mModel.AgreementListItem(iID, agreementId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        if (bean.isSuccess()){
                            msg.what = 1;
                            // The title is set on the data object before it becomes msg.obj, so
                            // the view reads it from the same ProtocolBean. This assumes a
                            // successful reply always carries non-null data.
                            bean.getData().setTitle(title);
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer references the shared
        // handler.
        this.mErrorHandler=null;
    }
}
