/*
 * Fetches one page of shop share material for a view: shareMaterial passes the type and paging
 * arguments to ShareMaterialRepository and shows loading while the request runs on the io
 * scheduler. On success it delivers the ShopMetaierBean with message.what 0 on the main thread. A
 * false success flag shows the server's message instead, and request errors go only to the shared
 * RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;
import com.rensalor.xhr.mvp.model.ShareMaterialRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShareMaterialPresenter extends BasePresenter<ShareMaterialRepository> {
    private RxErrorHandler mErrorHandler;

    public ShareMaterialPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShareMaterialRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 商城分享素材
     * @param message
     * @param type
     * @param page1
     * @param page2
     * @param pageNum
     */
    public void shareMaterial(Message message, String type, String page1,String page2,String pageNum) {
        // The four string arguments go to the repository unchanged. The second subscribeOn puts
        // doOnSubscribe and its showLoading on the main thread, and doFinally hides loading after
        // success, failure or disposal.
        mModel.shareMaterial(type,page1,page2,pageNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ShopMetaierBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ShopMetaierBean> data) {
                        if (data.isSuccess()) {
                            message.what = 0;
                            message.obj = data.getData();
                            // Delivered without recycling, so doFinally can still reach the
                            // message's target.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
