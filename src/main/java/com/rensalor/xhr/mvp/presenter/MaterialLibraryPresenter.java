/*
 * Sends a share request for a material item, built from a link id, a URL, a type and a video URL,
 * and passes the resulting ShopMetaierBean to the view as what=0. The request runs on io. The
 * loading view is shown from the main thread at subscribe time and hidden in doFinally. An
 * unsuccessful response shows its message instead.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;
import com.rensalor.xhr.mvp.model.MaterialLibraryRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 素材库
 * </pre>
 */
public class MaterialLibraryPresenter extends BasePresenter<MaterialLibraryRepository> {
    private RxErrorHandler mErrorHandler;

    public MaterialLibraryPresenter( AppComponent component) {
        super(component.repositoryManager().createRepository(MaterialLibraryRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * The four strings go to the repository in the same order. RetryWithDelay(0, 2) permits no
     * retries, so a failed share is not repeated and goes straight to the error handler.
     */
    public void shareMaterial(Message msg, String linkId, String url, String type, String videoUrl){
        mModel.shareMaterial(linkId,url,type,videoUrl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ShopMetaierBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ShopMetaierBean> value) {
                        // Only a successful response sends the Message; otherwise the server's
                        // text is shown via showMessage.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown; a share started later would build its subscriber with
        // null.
        mErrorHandler = null;
    }
}
