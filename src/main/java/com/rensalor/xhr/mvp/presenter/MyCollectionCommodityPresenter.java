/*
 * Reads, adds and removes collection entries through the injected repository, in two parallel
 * sets. The second set repeats the first three methods but calls the matching global repository
 * methods with the same arguments. Each request uses one RxJava pipeline: the call runs on the io
 * scheduler, a loading indicator wraps it on the main thread, and errors are routed to the
 * component's RxErrorHandler. Results reach the view through the given Message, with what = 0 for
 * a page of entries, 1 after an add and 2 after a delete. Add and delete also return the list
 * position in arg1 and the server's text in obj, so the view can update a single row.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.model.MyCollectionCommodityRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyCollectionCommodityPresenter extends BasePresenter<MyCollectionCommodityRepository> {
    /**
     * Used by all six subscribers and set to null in onDestroy, so no request should be started
     * after that.
     */
    private RxErrorHandler mErrorHandler;

    public MyCollectionCommodityPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MyCollectionCommodityRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
    /**
     * Page number and size are strings passed through unchanged; a success delivers the page as a
     * List of CollectionBean in obj.
     */
    public void selectCollection(final Message msg, String userId, String pageNum,String pageSize) {
        // The second subscribeOn only moves doOnSubscribe to the main thread so showLoading runs
        // on the UI thread. The network call stays on io because the first subscribeOn, nearest
        // the source, wins.
        mModel.selectCollection(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CollectionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CollectionBean>> result) {
                        // isSuccess is the server's own flag; network or parsing errors skip
                        // onNext and go to onError, which ErrorHandleSubscriber hands to
                        // mErrorHandler.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    /**
     * postion is not sent to the server. It is only echoed back in arg1 so the view knows which
     * row was affected, for example 3 for the fourth item.
     */
    public void addCollection(final Message msg, String spId, String userId,int postion) {
        mModel.addCollection(spId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            msg.what = 1;
                            msg.arg1=postion;
                            // obj holds the server message rather than data, because the add
                            // response is read as a BaseBean of Object.
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Deletes by a single id; as in addCollection, postion only travels back to the view.
     */
    public void delCollection(final Message msg, String id,int postion) {
        mModel.delCollection(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            // Code 2 marks a delete, so one handler can tell it from an add (1)
                            // and from a page load (0).
                            msg.what = 2;
                            msg.arg1=postion;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Mirrors selectCollection against the global repository method. Its success also uses what =
     * 0, so a view that runs both cannot tell them apart by what.
     */
    public void globalSelectCollection(final Message msg, String userId, String pageNum,String pageSize) {
        mModel.globalSelectCollection(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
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
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Mirrors addCollection against the global repository method, with the same code 1 and the
     * same use of arg1 and obj.
     */
    public void globalAddCollection(final Message msg, String spId, String userId,int postion) {
        mModel.globalAddCollection(spId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            msg.what = 1;
                            msg.arg1=postion;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Mirrors delCollection against the global repository method; success again reports what = 2
     * with the position in arg1.
     */
    public void globalDelCollection(final Message msg, String id,int postion) {
        mModel.globalDelCollection(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        if (result.isSuccess()) {
                            msg.what = 2;
                            msg.arg1=postion;
                            msg.obj = result.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // As in every request here, a refused call only shows the message and
                            // sends nothing to the target's handler.
                            msg.getTarget().showMessage(result.getMsg());
                        }
                    }
                });
    }

}
