/*
 * Loads promoter data from PromoterRepository: a summary, a paged and sorted list, explanatory
 * notes, one promoter's details and a contact record. The five methods share one chain: request on
 * io, loading shown on subscribe and hidden in doFinally, results observed on the main thread.
 * Each success writes getData() into the caller's Message with its own what code from 0 to 4 and
 * dispatches it, so one view handler can switch on what. Failed replies reach only showMessage,
 * and transport errors go to ErrorHandleSubscriber with the shared RxErrorHandler.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ContactteacherBean;
import com.rensalor.xhr.mvp.entity.PromoteBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.PromoterBean;
import com.rensalor.xhr.mvp.entity.PromotersInfoBean;
import com.rensalor.xhr.mvp.model.PromoterRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PromoterPresenter extends BasePresenter<PromoterRepository> {
    /**
     * Passed into each subscriber when it is built and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the component's repositoryManager and goes to super; the error
     * handler is read from the same component.
     */
    public PromoterPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(PromoterRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 推广数据  what = 0
     */
    public void selectPromoter(Message msg) {
        // The io subscribeOn sits above doOnSubscribe and the mainThread one below it, so the
        // request runs on io while showLoading and onNext run on the main thread.
        mModel.selectPromoter()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromoterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromoterBean> value) {
                        // what = 0 with a PromoterBean in obj; a failed reply dispatches nothing.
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

    /**
     * 推广员列表  what = 1
     */
    public void selectimmediateList(Message msg, String sort, String collationnum, int pageNum, int pageSize) {
        // sort and collationnum are Strings and pageNum and pageSize ints, all forwarded
        // unchanged; no paging bounds are checked here.
        mModel.selectimmediateList(sort, collationnum, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PromoteBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<PromoteBean>> value) {
                        if (value.isSuccess()) {
                            // Every page arrives as what = 1 with a List<PromoteBean> in obj; the
                            // message does not carry the page number, so the caller must keep
                            // track of which page it asked for.
                            msg.what = 1;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 推广说明  what = 2
     */
    public void promotional_notes(Message msg) {
        // Takes no input and returns a PromoteNotesBean as what = 2.
        mModel.promotional_notes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered through addDispose before showLoading, like every request here.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromoteNotesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromoteNotesBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 2;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 推广员详情  what = 3
     */
    public void selectPromotersInfo(Message msg, String id) {
        // id selects the promoter whose details come back; it is not echoed into msg.
        mModel.selectPromotersInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PromotersInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PromotersInfoBean> value) {
                        if (value.isSuccess()) {
                            // what = 3 with a PromotersInfoBean in obj; unlike the list call, no
                            // position or id is set in arg1 or arg2.
                            msg.what = 3;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 联系老师  what = 4
     */
    public void contactteacher(Message msg) {
        // Takes no input; success dispatches a ContactteacherBean as what = 4, the highest code
        // this presenter uses.
        mModel.contactteacher()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ContactteacherBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ContactteacherBean> value) {
                        if (value.isSuccess()) {
                            msg.what = 4;
                            msg.obj = value.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The server's failure text goes to showMessage and msg is not
                            // dispatched.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; subscribers created earlier already hold the handler.
        this.mErrorHandler = null;
    }
}
