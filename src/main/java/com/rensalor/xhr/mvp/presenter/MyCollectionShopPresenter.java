/*
 * Loads one page of collected shops through the injected repository and sends it to the view as a
 * Message with what = 0. The request runs on the io scheduler and shows a loading indicator on the
 * main thread while subscribed, hiding it when the stream ends. Errors go to the component's
 * RxErrorHandler, which is cleared in onDestroy.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.model.MyCollectionShopRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyCollectionShopPresenter extends BasePresenter<MyCollectionShopRepository> {
    private RxErrorHandler mErrorHandler;

    public MyCollectionShopPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyCollectionShopRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
    //商家收藏
    public void selectCollection(final Message msg, String userId, String current,String pageSize) {
        // current and pageSize go to the repository as unchanged strings. The page arrives as
        // CollectionBean entries, the same type the commodity collection list uses.
        mModel.selectCollection(userId, current, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties the request to the presenter's lifetime, and
                    // showLoading runs here on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CollectionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CollectionBean>> result) {
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Unsuccessful responses show only the server text and do not reach
                            // the target's handler.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
}
