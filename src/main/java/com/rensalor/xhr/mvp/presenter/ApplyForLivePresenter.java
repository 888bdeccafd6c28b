/*
 * Drives the live-room application flow through four independent repository requests: application
 * info, the standard room agreement, the apply action and the assist-live agreement. Each request
 * follows the same chain. The network call runs on an IO thread, showLoading runs on the main
 * thread at subscribe, and hideLoading runs in doFinally on the main thread. All four report to
 * the same view, so msg.what is the only way to tell them apart: 0 carries a LiveapplicationBean,
 * 1 the room ProtocolBean, 2 the apply reply's message text, and 3 the assist ProtocolBean.
 * Replies flagged as failed only call showMessage, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.LiveapplicationBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.ApplyForLiveRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ApplyForLivePresenter extends BasePresenter<ApplyForLiveRepository>{
    private RxErrorHandler mErrorHandler;

    public ApplyForLivePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ApplyForLiveRepository.class));
        mErrorHandler=repositoryManager.rxErrorHandler();
    }

    /**
     * 获取直播申请相关信息
     * @param msg
     */
    public void liveapplication(Message msg) {
        // The IO subscribeOn nearest the source decides the request thread. The later main-thread
        // subscribeOn only moves the subscribe-time showLoading onto the UI thread. With 0
        // retries, a failure is reported without a second attempt.
        mModel.liveapplication()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<LiveapplicationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<LiveapplicationBean> bean) {
                        if (bean.isSuccess()){
                            // what 0 tells the view that obj is a LiveapplicationBean, not one of
                            // the ProtocolBean results that use what 1 and 3.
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
     * 获取直播间信息协议(标准直播间协议)
     * @param msg
     */
    public void liveAgreement(Message msg) {
        // This fetches the agreement as a ProtocolBean, the same type userLiveHelp returns, so
        // only the what value of 1 versus 3 tells the view which agreement it received.
        mModel.liveAgreement()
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
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 申请直播间
     * @param msg
     */
    public void liveApply(Message msg) {
        // Takes no arguments, so whatever the application needs must be known to the repository or
        // server side. Only the reply's message text is passed on, not its data.
        mModel.liveApply()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()){
                            // The success text goes to the view through what 2 rather than
                            // showMessage. The view decides how to confirm the application, while
                            // a reply flagged as failed is shown directly in the else branch.
                            msg.what = 2;
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 获取协助直播协议
     * @param msg
     */
    public void userLiveHelp(Message msg) {
        // Fetches the assist-live agreement as a ProtocolBean and reports it with what 3. If it
        // and liveAgreement are both in flight, each still arrives with its own code.
        mModel.userLiveHelp()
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
                            // Keep these what values distinct when adding a request here, because
                            // the view's single handleMessage switches on them to cast obj to the
                            // right type.
                            msg.what = 3;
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
        // Released after super.onDestroy() so the destroyed presenter holds no reference to the
        // app-wide handler.
        this.mErrorHandler=null;
    }
}
