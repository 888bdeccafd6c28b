/*
 * Handles real-name verification in three steps: reading the current verification status,
 * submitting the name, ID number, phone and both card image values, and recognising the text on
 * the card images. Each method runs its request on an io thread and shows and hides the target's
 * loading on the main thread. On success it delivers the caller's Message with what 0, 1 or 2; a
 * non-success response only shows the server text. The three what codes let the target tell the
 * status, the submission result and the recognition result apart.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.IdCardOCRBean;
import com.rensalor.xhr.mvp.model.IdentityVerificationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IdentityVerificationPresenter extends BasePresenter<IdentityVerificationRepository> {
    /**
     * Shared by the three subscribers for stream errors; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public IdentityVerificationPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(IdentityVerificationRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 查询认证状态及信息  what = 0
     */
    public void certificationinfon(Message msg) {
        // RetryWithDelay(0, 2) gives no retries. The later subscribeOn(main) keeps showLoading on
        // the main thread while the request runs on io.
        mModel.certificationinfon()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<CertificationinfonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CertificationinfonBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交实名认证  what = 1，obj 为服务端提示文字
     */
    public void certification(Message msg, String name, String cardId, String phone, String cardIdFront, String cardIdBack) {
        // The five strings reach the repository by position, front value before back, so
        // cardIdFront and cardIdBack must not be swapped.
        mModel.certification(name, cardId, phone, cardIdFront, cardIdBack)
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
                            // Only the server's message text is passed on; the Object body is
                            // ignored.
                            msg.obj = value.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 身份证识别  what = 2
     */
    public void idCardOCR(Message msg, String cardFront, String cardBack) {
        // cardFront and cardBack are passed unchanged, and the recognised fields come back as an
        // IdCardOCRBean with what = 2.
        mModel.idCardOCR(cardFront, cardBack)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<IdCardOCRBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<IdCardOCRBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 2;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // If recognition fails the target gets only the server text and no
                            // what = 2, so any fields it meant to fill from the result stay as
                            // they were.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling any of the three methods after this would give its subscriber a null handler.
        this.mErrorHandler = null;
    }
}
