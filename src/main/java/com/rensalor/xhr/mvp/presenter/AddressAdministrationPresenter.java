/*
 * Loads and deletes saved addresses, each operation in two forms: one via the plain repository
 * calls and one via the global-prefixed calls, which share identical result handling. Every
 * request follows the same chain. The network call runs on an IO thread, showLoading runs on the
 * main thread when subscribed, and hideLoading runs in doFinally whether the stream completes,
 * fails or is disposed. Results reach the view through the caller's Message: what 0 carries a List
 * of SelectXhrAddressBean, and what 1 carries the server message with arg1 set to the deleted
 * row's position. A reply flagged as failed only calls showMessage, and stream errors go to the
 * shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.model.AddressAdministrationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AddressAdministrationPresenter extends BasePresenter<AddressAdministrationRepository> {
    private RxErrorHandler mErrorHandler;

    public AddressAdministrationPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(AddressAdministrationRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * 获取地址列表
     *
     * @param msg
     */
    public void selectXhrAddress(Message msg) {
        // The later main-thread subscribeOn does not move this request off the IO thread, because
        // the subscribeOn closest to the source wins. It only makes doOnSubscribe run where the UI
        // may be touched.
        mModel.selectXhrAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties the request to the presenter's lifetime, so
                    // tearing the presenter down can cancel it; doFinally then still hides the
                    // loading indicator.
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<SelectXhrAddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<SelectXhrAddressBean>> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            // what 0 is shared with globalSelectXhrAddress, so the view cannot
                            // tell from the Message which of the two loaded the list.
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * id identifies the address on the server. position is not sent; it is only echoed back in
     * arg1 so the view knows which row to remove. For example, deleting the third row passes
     * position 2 and gets arg1 == 2 on success.
     */
    public void deleteXhrAddress(Message msg, String id, int position) {
        mModel.deleteXhrAddress(id)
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
                        if (bean.isSuccess()) {
                            msg.what = 1;
                            // The position is attached only on success, so the view removes the
                            // row only after the server accepted the deletion; on failure no
                            // Message is sent and the list is left unchanged.
                            msg.arg1 = position;
                            msg.obj = bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 获取地址列表
     *
     * @param msg
     */
    public void globalSelectXhrAddress(Message msg) {
        // Same flow and same what 0 result as selectXhrAddress, but it fetches through the
        // repository's globalSelectXhrAddress.
        mModel.globalSelectXhrAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//框架处理了点击forRepository方法后,点返回键会自动关闭的操作
                    msg.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<SelectXhrAddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<SelectXhrAddressBean>> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * Same as deleteXhrAddress but calls globalDeleteXhrAddress. The success Message again uses
     * what 1 with arg1 = position, so the view's row-removal branch serves both delete paths.
     */
    public void globalDeleteXhrAddress(Message msg, String id, int position) {
        mModel.globalDeleteXhrAddress(id)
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
                        if (bean.isSuccess()) {
                            msg.what = 1;
                            // arg1 echoes the caller's position unchanged; if rows were removed
                            // locally while the request was in flight, this index refers to the
                            // list as it was when the call was made.
                            msg.arg1 = position;
                            msg.obj = bean.getMsg();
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
        // Dropped after super.onDestroy() so the presenter keeps no reference to the app-wide
        // handler once destroyed.
        this.mErrorHandler = null;
    }

}
