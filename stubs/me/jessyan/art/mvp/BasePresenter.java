// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the repository and the requests in flight; onDestroy cancels those requests and destroys
 * the repository.
 */
public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model) {
        mModel = model;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    /**
     * Ties a request to this presenter: it is cancelled by onDestroy (at once if already destroyed).
     */
    protected void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
