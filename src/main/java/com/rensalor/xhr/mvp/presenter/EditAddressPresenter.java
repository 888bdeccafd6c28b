/*
 * Saves new delivery addresses and updates existing ones, in a normal and a global variant each,
 * reporting the outcome through the caller's Message. All four methods pass their form fields
 * straight to the repository in the same order and run the request on an io thread. They show and
 * hide the target's loading on the main thread, and on success deliver the server's message text
 * as obj. Saves use what = 0 and updates use what = 1 in both variants, so the target can tell a
 * save from an update but not normal from global.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.model.EditAddressRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditAddressPresenter extends BasePresenter<EditAddressRepository> {
    /**
     * Shared by the four subscribers for stream errors; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public EditAddressPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(EditAddressRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 新增地址  what = 0，obj 为服务端提示文字
     */
    public void commitSave(Message msg, String province, String city, String district, String address, String name, String phone, String isDefault, String type, String provinceId, String cityId, String districtId) {
        // Eleven strings go to the repository by position. Swapping two of them here, such as
        // provinceId and cityId, still compiles but sends the wrong values, so keep this order
        // matched to the repository signature.
        mModel.commitSave(province, city, district, address, name, phone, isDefault, type, provinceId, cityId, districtId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered before showLoading inside doOnSubscribe, and
                    // the later subscribeOn(main) keeps both on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // Only the message text is passed on and the Object body is ignored,
                            // so no data from the response body reaches the target from here.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 编辑地址  what = 1，obj 为服务端提示文字
     */
    public void updateXhrAddress(Message msg, String province, String city, String district, String address, String name, String phone, String isDefault, String id, String type, String provinceId, String cityId, String districtId) {
        // Takes id, the address being edited, between isDefault and type; otherwise the argument
        // list is the same as commitSave's.
        mModel.updateXhrAddress(province, city, district, address, name, phone, isDefault, id, type, provinceId, cityId, districtId)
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
                        // A non-success response skips what = 1 entirely and only calls
                        // showMessage, so the target sees no what = 1 for a rejected edit.
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 国内新增地址  what = 0，obj 为服务端提示文字
     */
    public void globalCommitSave(Message msg, String province, String city, String district, String address, String name, String phone, String isDefault, String type, String provinceId, String cityId, String districtId) {
        // Same fields and order as commitSave, sent through the repository's globalCommitSave.
        // RetryWithDelay(0, 2) gives no retries.
        mModel.globalCommitSave(province, city, district, address, name, phone, isDefault, type, provinceId, cityId, districtId)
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
                        if (value.isSuccess()) {
                            // what = 0 matches commitSave, so a target that uses both must
                            // remember which one it called.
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
     * 国内编辑地址  what = 1，obj 为服务端提示文字
     */
    public void globalUpdateXhrAddress(Message msg, String province, String city, String district, String address, String name, String phone, String isDefault, String id, String type, String provinceId, String cityId, String districtId) {
        // Same argument order as updateXhrAddress, including id, sent through
        // globalUpdateXhrAddress.
        mModel.globalUpdateXhrAddress(province, city, district, address, name, phone, isDefault, id, type, provinceId, cityId, districtId)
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
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Transport failures go to mErrorHandler instead, and doFinally hides
                            // loading afterwards in every case.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the handler nulled, starting any save or update after onDestroy would give its
        // subscriber a null handler.
        this.mErrorHandler = null;
    }
}
