/*
 * Loads category lists for a local and a global catalog, each at two levels, and hands each list
 * to the message target. All four methods share one chain. The repository call runs on IO, loading
 * shows once on subscribe and hides however the stream ends, and errors reach the shared
 * RxErrorHandler. Success sends code 0 for a first-level list and code 1 for a second-level list
 * in both catalogs. A target that makes both kinds of call can only tell them apart by what it
 * asked for. Failed responses show the server's text, and some transport errors also switch the
 * view to a no-network state.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;
import com.rensalor.xhr.mvp.model.ClassifyRepository;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.INOHttp;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 功能描述：分类
 */
public class ClassifyPresenter extends BasePresenter<ClassifyRepository> {
    /**
     * App-wide error handler given to every subscriber below; each onError override calls super,
     * so the handler still sees every error.
     */
    private RxErrorHandler mErrorHandler;

    public ClassifyPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ClassifyRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * 获取本地一级分类
     *
     * @param msg
     */
    public void levelOneClassification(Message msg) {
        // retryWhen is upstream of doOnSubscribe, so retries repeat only the repository call and
        // loading is shown once. The second subscribeOn runs the doOnSubscribe block on the main
        // thread, while the first keeps the request on IO.
        mModel.levelOneClassification()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationListBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ClassificationListBean>> response) {
                // Success delivers the list under code 0; a failure only shows the server's text
                // and sends no code.
                if (response.isSuccess()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

            // Unlike the other three methods, any error here switches the target to its no-network
            // view, not just an unknown host. The cast requires every target of this call to
            // implement INOHttp.
            @Override
            public void onError(Throwable t) {
                ((INOHttp) msg.getTarget()).showNoHttp();
                // The error is still passed to the RxErrorHandler after the view change, and
                // doFinally hides loading either way.
                super.onError(t);
            }
        });
    }

    /**
     * 获取本地二级分类
     *
     * @param msg
     * @param categoryID
     */
    public void levelTwoClassification(Message msg, String categoryID) {
        // Same chain for the second level of the local catalog; categoryID goes to the repository
        // unchanged.
        mModel.levelTwoClassification(categoryID)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationListBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ClassificationListBean>> response) {
                if (response.isSuccess()) {
                    // Code 1 marks a second-level list, so the target can tell it apart from the
                    // first-level reply.
                    msg.what = 1;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

            // Shows the no-network view only when the host could not be resolved and the target is
            // an OnlineFragment. For example, a timeout on an OnlineFragment, or an unknown host
            // on any other target, goes straight to the shared handler with no view change.
            @Override
            public void onError(Throwable t) {
                // 监测是否是没网异常
                if (t instanceof UnknownHostException) {
                    Object target = msg.getTarget();
                    if (target instanceof OnlineFragment) {
                        ((OnlineFragment) msg.getTarget()).showNoHTTP();
                    }
                }
                super.onError(t);
            }
        });
    }

    /**
     * 获取全球购物一级分类
     *
     * @param msg
     */
    public void globalLevelOneClassification(Message msg) {
        // Global counterpart of levelOneClassification, except that its onError reacts only to
        // unknown-host failures on an OnlineFragment.
        mModel.globalLevelOneClassification()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationListBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ClassificationListBean>> response) {
                if (response.isSuccess()) {
                    // Reuses code 0 from the local first level.
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

            // Same no-network check as levelTwoClassification, followed by the shared handler.
            @Override
            public void onError(Throwable t) {
                // 监测是否是没网异常
                if (t instanceof UnknownHostException) {
                    Object target = msg.getTarget();
                    if (target instanceof OnlineFragment) {
                        ((OnlineFragment) msg.getTarget()).showNoHTTP();
                    }
                }
                super.onError(t);
            }
        });
    }

    /**
     * 获取全球购物二级分类
     *
     * @param msg
     * @param categoryPID
     */
    public void globalLevelTwoClassification(Message msg, String categoryPID) {
        // Global second level; categoryPID goes to the repository as given, and success reuses
        // code 1.
        mModel.globalLevelTwoClassification(categoryPID)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseBean<List<ClassificationListBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ClassificationListBean>> response) {
                if (response.isSuccess()) {
                    msg.what = 1;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(response.getMsg());
                }
            }

            // Only an UnknownHostException with an OnlineFragment target shows the no-network
            // view; every error still reaches super.onError.
            @Override
            public void onError(Throwable t) {
                // 监测是否是没网异常
                if (t instanceof UnknownHostException) {
                    Object target = msg.getTarget();
                    if (target instanceof OnlineFragment) {
                        ((OnlineFragment) msg.getTarget()).showNoHTTP();
                    }
                }
                super.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
