/*
 * Fetches one page of the user's points detail and returns it to the calling view through a
 * Message. pointDetail runs the request on the io scheduler and registers the subscription with
 * the presenter. On a successful BaseBean it sets msg.what to 0 and msg.obj to the data; otherwise
 * the server's message is shown. It never shows a loading indicator itself, but it hides the
 * target's indicator whenever the stream ends.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyPointDetailBean;
import com.rensalor.xhr.mvp.model.IntegralSubsidiaryRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IntegralSubsidiaryPresenter extends BasePresenter<IntegralSubsidiaryRepository> {
    private RxErrorHandler mErrorHandler;


    public IntegralSubsidiaryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntegralSubsidiaryRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * page and size go to the repository unchanged; no range check is made here.
     */
    public void pointDetail(Message msg,int page,int size) {
        mModel.pointDetail(page,size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<MyPointDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MyPointDetailBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseBean.getData();
                            // Delivers msg to its target, which picks the page out of obj.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseBean.getMsg());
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
