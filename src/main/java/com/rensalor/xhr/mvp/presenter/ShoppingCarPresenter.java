/*
 * Turns shopping-cart requests from the view into repository calls and hands the results back
 * through a Message. Every public method builds the same RxJava chain: the request runs on an IO
 * thread, loading is shown on subscribe and hidden when the stream ends, and the response arrives
 * on the main thread. On success, msg.what gets a fixed code (0 list, 1 cleared, 2 deleted, 3
 * collected, 4 quantity changed, 5 overseas info) and the message goes to its target. On a failed
 * status the server text is shown instead. The overseas methods reuse the domestic codes, so one
 * handler can serve both carts.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.NullCartBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.model.ShoppingCarRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Describe: 购物车接口
 */
public class ShoppingCarPresenter extends BasePresenter<ShoppingCarRepository> {

    /**
     * Shared error handler that each ErrorHandleSubscriber is built with. It is set to null in
     * onDestroy, so requests must be started before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository created by the app component's repository manager becomes mModel, which every
     * request method calls.
     */
    public ShoppingCarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShoppingCarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    /*
      获取购物车列表
     */
    public void getCartList(Message msg,String userId,String l,String o) {
        // The first subscribeOn is closest to the source, so the network call runs on an IO
        // thread. The later subscribeOn(mainThread) moves the subscription to the main thread
        // before it reaches doOnSubscribe, so showLoading touches the view on the UI thread.
        // retryWhen sits below doOnSubscribe, so a resubscription repeats only the request, not
        // showLoading. observeOn puts onNext, onError and doFinally on the main thread. doFinally
        // fires on completion, error or disposal alike, so the indicator is not left showing.
        mModel.getCartList(userId,l,o)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Handing the disposable to BasePresenter ties this request to the presenter's
                    // lifecycle, so it can be disposed along with the presenter.
                    addDispose(disposable);
                    // Shown once per call; the matching hideLoading is in doFinally below.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GetCartListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GetCartListBean>> bean) {
                        // isSuccess is the server's status flag inside the response body.
                        // Transport failures arrive through onError and go to mErrorHandler
                        // instead.
                        if (bean.isSuccess()) {
                            // Code 0 means obj holds the cart item list; getGlobalCartList sends
                            // the same code.
                            msg.what=0;
                            msg.obj=bean.getData();
                            // The filled message is passed to its target without being recycled.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed status no message is sent, so the target only sees the
                            // server text and the indicator being hidden.
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     清空购物车
    */
    public void nullCart(Message msg) {
        // Clears the whole cart. No user id is passed from here.
        mModel.nullCart()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<NullCartBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<NullCartBean> bean) {
                        if (bean.isSuccess()) {
                            // Code 1 is used only by this method, with the returned NullCartBean
                            // in obj.
                            msg.what=1;
                            msg.obj=bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     删除购物车
    */
    public void deletecart(Message msg,String cartId,String uid) {
        // cartId selects the entry to remove, and uid is forwarded with it unchanged.
        mModel.deletecart(cartId,uid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            // Code 2 carries the server's text, not data, in obj because the body
                            // is typed as Object. deleteGlobalCart sends the same code.
                            msg.what=2;
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
    添加收藏
    */
    public void addCollection(Message msg,String userId,String entityId) {
        mModel.addCollection(userId,entityId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            // Code 3 with the server text in obj. addGlobalCollection shares this
                            // code, so what alone cannot tell domestic from overseas favourites.
                            msg.what=3;
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     修改购物车商品数量
    */
    public void updatecartnum(Message msg,String cartId,String uid,String qty,int postion) {
        // qty travels to the repository as a string and is parsed again below only when building
        // the reply.
        mModel.updatecartnum(cartId,uid,qty)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            // Code 4 tells the target to update a single row rather than reload
                            // the list.
                            msg.what=4;
                            // arg1 echoes the caller's row position and arg2 the new quantity. For
                            // example, postion 5 and qty "3" arrive as arg1 5 and arg2 3.
                            msg.arg1=postion;
                            // qty is parsed only after the server has reported success. A
                            // non-numeric qty makes Integer.valueOf throw a NumberFormatException
                            // inside onNext.
                            msg.arg2=Integer.valueOf(qty);
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }


    //-----------------------------------------国外购物车----------------------------------------------------------
    /*
      获取国外购物车列表
     */
    public void getGlobalCartList(Message msg,String userId,String l,String o) {
        // Same flow as getCartList but through the repository's overseas call. The result is the
        // same code 0 with the list in obj.
        mModel.getGlobalCartList(userId,l,o)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GetCartListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GetCartListBean>> bean) {
                        if (bean.isSuccess()) {
                            msg.what=0;
                            msg.obj=bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     删除国外购物车
    */
    public void deleteGlobalCart(Message msg,String cartId,String uid) {
        // Mirrors deletecart for the overseas cart and replies with code 2 and the server text.
        mModel.deleteGlobalCart(cartId,uid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what=2;
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
  添加国外购物车收藏
  */
    public void addGlobalCollection(Message msg,String userId,String entityId) {
        // Mirrors addCollection for the overseas cart and replies with code 3.
        mModel.addGlobalCollection(userId,entityId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what=3;
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
    修改国外购物车商品数量
   */
    public void updateGlobalCartNum(Message msg,String cartId,String uid,String qty,int postion) {
        // Mirrors updatecartnum for the overseas cart, including the code 4 reply with position
        // and parsed quantity in arg1 and arg2.
        mModel.updateGlobalCartNum(cartId,uid,qty)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isSuccess()) {
                            msg.what=4;
                            msg.arg1=postion;
                            msg.arg2=Integer.valueOf(qty);
                            msg.obj=bean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
     国外购物车信息获取
    */
    public void overseasShopping(Message msg) {
        // Fetches the overseas cart information, which takes no arguments.
        mModel.overseasShopping()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean<OverseasShopping>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OverseasShopping> bean) {
                        // Only a successful response is forwarded, as code 5 with the
                        // OverseasShopping data in obj. Unlike the other methods, a failed status
                        // shows no message, so the target sees only the indicator disappear.
                        if (bean.isSuccess()) {
                            msg.what=5;
                            msg.obj=bean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and only then is the error handler reference dropped.
        super.onDestroy();
        mErrorHandler=null;
    }
}
