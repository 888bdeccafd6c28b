/*
 * Loads an article by id from one of two endpoints, a plain one and a global one, and hands the
 * ProtocolBean back to the view. Both methods use the same chain and both reply with what 0. The
 * target therefore cannot tell from what which endpoint answered; a caller that needs to know must
 * track which method it called.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.model.ArticleRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ArticlePresenter extends BasePresenter<ArticleRepository> {
    private RxErrorHandler mErrorHandler;

    public ArticlePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ArticleRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * articleId is passed on as given, with no check for null or empty.
     */
    public void articleDetailForApp(Message msg, String articleId) {
        mModel.articleDetailForApp(articleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> value) {
                        if (value.isSuccess()) {
                            // A success puts the article bean in obj. A failure only shows
                            // getMsg() and sends nothing to handleMessage.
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
     * Differs from articleDetailForApp only in the repository method, which selects the global
     * endpoint.
     */
    public void globalArticleDetailForApp(Message msg, String articleId) {
        mModel.globalArticleDetailForApp(articleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProtocolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> value) {
                        if (value.isSuccess()) {
                            // Same what 0 as the plain variant, so both replies go down one path
                            // in the target.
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
        // Releases the registered requests first, then the handler reference.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
