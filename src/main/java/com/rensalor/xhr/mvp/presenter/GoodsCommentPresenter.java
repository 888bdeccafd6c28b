/*
 * Loads a product's comments and its open group-buy entries and reports them to the view through
 * an MVPArt Message. Each method calls the repository on an IO thread, shows loading on the main
 * thread when it subscribes and hides it when the stream ends. A successful result is delivered on
 * the main thread with obj set to the list. The what value tells the view which list it is: 0 for
 * either comment list and 1 for group buys.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GoodCommentBean;
import com.rensalor.xhr.mvp.entity.IngPInBean;
import com.rensalor.xhr.mvp.model.GoodsCommentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GoodsCommentPresenter  extends BasePresenter<GoodsCommentRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * The repository passed to super becomes mModel for the three request methods.
     */
    public GoodsCommentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GoodsCommentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * goodsId, pageIndex and pageSize are strings passed unchanged to the repository's
     * goodsCommentList.
     */
    public void goodsCommentList(final Message msg, String goodsId, String pageIndex, String pageSize){
        mModel.goodsCommentList(goodsId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter ties the request's lifetime to
                    // it, and the following subscribeOn(AndroidSchedulers.mainThread()) makes this
                    // callback and showLoading run on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodCommentBean>> bean) {
                        // A false isSuccess shows the server text; transport errors go to
                        // mErrorHandler and never reach onNext.
                        if (bean.isSuccess()){
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the group-buy entries for one product, taking no paging arguments.
     */
    public void groupBuyByGoodsId(final Message msg, String goodsId){
        mModel.groupBuyByGoodsId(goodsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<IngPInBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<IngPInBean>> bean) {
                        if (bean.isSuccess()){
                            // what 1 separates this list of IngPInBean from the comment lists,
                            // which use what 0, when the view handles the Message.
                            msg.what = 1;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same arguments and what value as goodsCommentList but a different repository call, so the
     * view sees identical Messages from both.
     */
    public void globalGoodsCommentList(final Message msg, String goodsId, String pageIndex, String pageSize){
        mModel.globalGoodsCommentList(goodsId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodCommentBean>> bean) {
                        if (bean.isSuccess()){
                            msg.what = 0;
                            msg.obj = bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; any new subscriber would be built from this null field,
        // so requests belong before onDestroy.
        mErrorHandler = null;
    }
}
