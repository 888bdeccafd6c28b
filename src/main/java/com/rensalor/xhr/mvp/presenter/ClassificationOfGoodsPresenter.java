/*
 * Loads category goods lists and hands the result to the caller's Message target, with one method
 * for the normal list and one for the cross-border list. Both methods run the request on an io
 * thread and show and hide loading on the main thread. On success they deliver the list with what
 * = 0; otherwise they show the server text.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ClassificationOfGoodsBean;
import com.rensalor.xhr.mvp.model.ClassificationOfGoodsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ClassificationOfGoodsPresenter extends BasePresenter<ClassificationOfGoodsRepository> {
    /**
     * Handed to each ErrorHandleSubscriber for transport and parsing errors; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ClassificationOfGoodsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ClassificationOfGoodsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 分类商品  what = 0
     */
    public void ClassificationOfGoods(Message msg, String flag) {
        // flag is passed to the repository unchanged. RetryWithDelay(0, 2) allows no retries, so
        // one failed request ends the call.
        mModel.ClassificationOfGoods(flag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationOfGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ClassificationOfGoodsBean>> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            // Whatever getData returns, including an empty list, is passed on
                            // unchanged, so the target has to handle that case itself.
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 跨境分类商品  what = 0
     */
    public void globalClassificationOfGoods(Message msg, String flag) {
        // Uses the same pipeline as ClassificationOfGoods but goes through the repository's
        // globalClassificationOfGoods.
        mModel.globalClassificationOfGoods(flag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationOfGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ClassificationOfGoodsBean>> value) {
                        if (value.isSuccess()) {
                            // This uses the same what = 0 as the normal list, so the target cannot
                            // tell the two results apart by what. It has to know which method it
                            // called.
                            msg.what = 0;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The handler is dropped after the base teardown, so any method called afterwards would
        // subscribe with a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
