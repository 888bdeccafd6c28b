/*
 * Loads one page of orders awaiting settlement for a date range and keyword through the
 * repository. The page data goes to the Message's target with what == 0, or the server message is
 * shown when the response is not successful. The request runs on an io thread and results are
 * handled on the main thread. The RxErrorHandler stored at construction is cleared in onDestroy,
 * so the request has to start before that.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.PromoteOrderBean;
import com.rensalor.xhr.mvp.model.OrderToBeSettledRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderToBeSettledPresenter extends BasePresenter<OrderToBeSettledRepository> {

    private RxErrorHandler mErrorHandler;

    public OrderToBeSettledPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderToBeSettledRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 待结算订单列表
     * @param msg
     * @param startDate
     * @param endDate
     * @param pageNum
     * @param pageSize
     * @param keyword
     */
    public void selectPromoteOrderList(final Message msg, final String startDate, final String endDate, final int pageNum, final int pageSize , final String keyword) {
        // Repository arguments are ordered startDate, endDate, pageNum, pageSize, keyword, with
        // the keyword last. This chain only hides loading in doFinally and never shows it. It
        // overrides no onError, so every failure, a missing host included, goes straight to the
        // RxErrorHandler with no no-network view.
        mModel.selectPromoteOrderList(startDate,endDate,pageNum,pageSize,keyword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromoteOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromoteOrderBean> bean) {
                        if (bean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(bean.getMsg());
                    }
                });
    }
}
