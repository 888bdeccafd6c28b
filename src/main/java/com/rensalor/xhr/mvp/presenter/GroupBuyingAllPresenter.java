/*
 * Loads a paged list of group-buy entries through GroupBuyingAllRepository and returns it to the
 * view via a Message. The call runs on an IO thread, and loading is shown on the main thread from
 * subscription until the stream ends. Stream errors go to the shared RxErrorHandler, and onDestroy
 * releases it after the base cleanup.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.MyGroupBuyListBean;
import com.rensalor.xhr.mvp.model.GroupBuyingAllRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GroupBuyingAllPresenter extends BasePresenter<GroupBuyingAllRepository> {
    private RxErrorHandler mErrorHandler;

    public GroupBuyingAllPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GroupBuyingAllRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * tab_type, page_index and page_size are passed to the repository as strings without checks,
     * so each call fetches one page. On success the view receives what = 0 with a List of
     * MyGroupBuyListBean as obj.
     */
    public void myGroupBuyList(Message msg, String tab_type, String page_index, String page_size) {
        mModel.myGroupBuyList(tab_type, page_index, page_size)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MyGroupBuyListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MyGroupBuyListBean>> detailBean) {
                        // A non-success response shows its message and does not call the view's
                        // handler, so the view gets no list for that page.
                        if (detailBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = detailBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(detailBean.getMsg());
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
