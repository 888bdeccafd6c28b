/*
 * Loads a page of matter items filtered by keyword and type, through either the repository's plain
 * allMatter call or its globalAllMatter call, and hands the list to the view as what 0. Each
 * request runs on an IO thread. Loading is shown on subscribe and hidden in doFinally on the main
 * thread. On successful completion the separate LoadingDialogUtil dialog is also cancelled.
 * Replies flagged as failed only call showMessage, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.AllMatterBean;
import com.rensalor.xhr.mvp.model.AllMertairalRepository;
import com.rensalor.xhr.utils.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AllMertairalPresenter extends BasePresenter<AllMertairalRepository>{
    private RxErrorHandler mErrorHandler;

    public AllMertairalPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AllMertairalRepository.class));
        mErrorHandler=repositoryManager.rxErrorHandler();
    }


    /**
     * pageCount, keyword and fwType are Strings passed unchanged to the repository, so paging and
     * filtering are decided there, not here.
     */
    public void allMatter(Message msg,String pageCount,String keyword,String fwType) {
        // The first subscribeOn places the request on IO. The main-thread subscribeOn after
        // doOnSubscribe only governs where showLoading runs, and observeOn brings onNext and
        // onComplete back to the main thread.
        mModel.allMatter(pageCount,keyword,fwType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AllMatterBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AllMatterBean>> bean) {
                        if (bean.isSuccess()){
                            // The same what 0 is used by globalAllMatter, so the view treats both
                            // sources as one kind of page result.
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                    // onComplete runs only when the stream finishes normally, so
                    // LoadingDialogUtil.cancel() is skipped when the request fails. The view's
                    // hideLoading in doFinally still runs in every case.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This cancels a dialog kept by LoadingDialogUtil, which is separate from
                        // the view's showLoading/hideLoading pair, so a caller that opened that
                        // dialog relies on this call to close it.
                        LoadingDialogUtil.cancel();
                    }
                });
    }

    /**
     * Identical handling to allMatter, including the onComplete cancel, but the data comes from
     * the repository's globalAllMatter.
     */
    public void globalAllMatter(Message msg,String pageCount,String keyword,String fwType) {
        mModel.globalAllMatter(pageCount,keyword,fwType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AllMatterBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AllMatterBean>> bean) {
                        if (bean.isSuccess()){
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // As in allMatter, the utility dialog is cancelled only on normal
                        // completion, not on error.
                        LoadingDialogUtil.cancel();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter drops its handler reference once the base class has finished its teardown.
        this.mErrorHandler=null;
    }
}
