/*
 * Lists claimable coupons and claims one, for a local and a global catalog, and passes the results
 * to the message target. Every method builds the same chain. The repository call runs on IO,
 * loading is shown once on subscribe and hidden however the stream ends, and errors go to the
 * shared RxErrorHandler. A successful list arrives under code 0 and a successful claim under code
 * 2, with the response data as obj, in both catalogs. Code 1 is never sent. A failed response only
 * shows the server's text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CouponBean;
import com.rensalor.xhr.mvp.model.CouponCollectionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 功能描述：领券中心
 */
public class CouponCollectionPresenter extends BasePresenter<CouponCollectionRepository> {
    /**
     * Error handler shared by all four subscribers; onDestroy releases it.
     */
    private RxErrorHandler mErrorHandler;

    public CouponCollectionPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(CouponCollectionRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * 本地领券中心列表
     *
     * @param msg
     */
    public void getDiscountCenterList(Message msg) {
        // retryWhen is upstream of doOnSubscribe, so a retry reruns only the repository call and
        // loading appears once. The second subscribeOn runs the doOnSubscribe block on the main
        // thread, while the first keeps the request on IO.
        mModel.getDiscountCenterList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CouponBean>> response) {
                        // Success delivers the CouponBean list under code 0; a failure shows the
                        // server's text and sends no code to the target.
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                });
    }

    /**
     * 本地领取优惠券
     *
     * @param msg
     * @param id
     */
    public void receiveDiscount(Message msg, String id) {
        // Claims the coupon with the given id; the chain matches the list call except for the
        // response type.
        mModel.receiveDiscount(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> response) {
                if (response.isSuccess()) {
                    // Code 2 marks a successful claim, and obj is the untyped getData value rather
                    // than the server's message text.
                    msg.what = 2;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

        });
    }

    /**
     * 全球购物领券中心列表
     *
     * @param msg
     */
    public void getGlobalDiscountCenterList(Message msg) {
        // The global list uses the same code 0 as the local one, so a target that calls both must
        // track which one it asked for.
        mModel.getGlobalDiscountCenterList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CouponBean>> response) {
                        if (response.isSuccess()) {
                            // Success delivers the global CouponBean list; failure only shows the
                            // server's text.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                });
    }

    /**
     * 全球购物领取优惠券
     *
     * @param msg
     * @param id
     */
    public void globalReceiveDiscount(Message msg, String id) {
        // Global claim with the same chain; success reuses code 2.
        mModel.globalReceiveDiscount(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Object> response) {
                if (response.isSuccess()) {
                    // obj is the untyped getData value, just as in the local claim.
                    msg.what = 2;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
