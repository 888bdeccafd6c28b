/*
 * Loads the invoice description and delivers it to the view as an HtmlBean under code 0. It uses
 * the same request pattern as the other presenters: an io-scheduler call, a loading indicator
 * around it, and failures sent to the RxErrorHandler, which onDestroy releases.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.model.UpdataInvoiceRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description: <修改发票信息><br>
 */
public class UpdataInvoicePresenter extends BasePresenter<UpdataInvoiceRepository> {
    private RxErrorHandler mErrorHandler;
    public UpdataInvoicePresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(UpdataInvoiceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    //发票说明
    public void invoiceDescription(Message msg) {
		// The call takes no id. Unlike the splash and password requests, its onError first checks
		// for UnknownHostException and, when the target is an OnlineFragment, shows that
		// fragment's no-network view.
		mModel.invoiceDescription()
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(0, 2))
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					msg.getTarget().showLoading();
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> msg.getTarget().hideLoading())
				.subscribe(new ErrorHandleSubscriber<BaseBean<HtmlBean>>(mErrorHandler) {
					@Override
					public void onNext(BaseBean<HtmlBean> bean) {
						if (bean.isSuccess()) {
							msg.what = 0;
							msg.obj = bean.getData();
							msg.handleMessageToTargetUnrecycle();
						} else {
							msg.getTarget().showMessage(bean.getMsg());
						}
					}

					@Override
					public void onError(Throwable t) {
						//没网
						if(t instanceof UnknownHostException){
							if(msg.getTarget() instanceof OnlineFragment){
								((OnlineFragment)msg.getTarget()).showNoHTTP();
							}
						}
						// The shared handler still receives every error, including the no-network
						// case already shown by the fragment.
						super.onError(t);
					}
				});
	}
@Override
        public void onDestroy(){
        super.onDestroy();
        this.mErrorHandler=null;
        }
    }
