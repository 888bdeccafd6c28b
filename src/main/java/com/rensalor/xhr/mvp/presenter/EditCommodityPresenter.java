/*
 * Loads the user's shop goods page by page and deletes goods through EditCommodityRepository,
 * reporting results through the caller's Message. Every request runs on the io scheduler, shows
 * loading on subscribe and hides it in doFinally. When isSuccess is true it fills the Message and
 * delivers it to the view; otherwise the getMsg text is shown, and errors go to the
 * RxErrorHandler. The two deleteMyShopGoods overloads make the same call and differ only in their
 * what code and whether a position is returned.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.model.EditCommodityRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditCommodityPresenter extends BasePresenter<EditCommodityRepository> {

    private RxErrorHandler mErrorHandler;

    public EditCommodityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditCommodityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * page is a string passed straight to the repository; the goods list from getData goes to the
     * view in obj under what 0.
     */
    public void myShopGoods(Message msg, String userId, String token, String page) {
        ((EditCommodityRepository) mModel).myShopGoods(userId, token, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable first lets the presenter dispose the request.
                    // This block runs on the main thread because of the subscribeOn(mainThread)
                    // below.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so loading is hidden on every exit
                    // path.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MyShopGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MyShopGoodsBean>> t) {

                        if (t.isSuccess()) {
                            List<MyShopGoodsBean> bean = t.getData();
                            msg.what = 0;
                            msg.obj = bean;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(t.getMsg());
                        }
                    }
                });
    }

    /**
     * On success the view gets what 1, the caller's position in arg1 and the getMsg text, not
     * data, in obj. The position is never sent to the repository.
     */
    public void deleteMyShopGoods(Message msg, String id, int position) {
        ((EditCommodityRepository) mModel).deleteMyShopGoods(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                        if (t.isSuccess()) {
                            msg.what = 1;
                            msg.arg1 = position;
                            msg.obj = t.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(t.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request as the overload above, but it delivers what 2 with only the getMsg text,
     * leaving arg1 as the caller's Message already had it.
     */
    public void deleteMyShopGoods(Message msg, String id) {
        ((EditCommodityRepository) mModel).deleteMyShopGoods(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> t) {

                        if (t.isSuccess()) {
                            msg.what = 2;
                            msg.obj = t.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(t.getMsg());
                        }
                    }
                });
    }


    /**
     * Requests must be issued before this point, since each one passes mErrorHandler to its
     * subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
