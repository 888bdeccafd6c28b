// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.IPresenter;

import org.simple.eventbus.EventBus;

/**
 * A page. onCreate registers its @Subscriber methods with the EventBus and takes the presenter
 * from obtainPresenter; onCreateView returns the view from initView (mRootView) and binds it with
 * ButterKnife, unless the page overrides onCreateView to bind it itself; initData runs once the
 * view exists (onActivityCreated). All of it is undone in onDestroyView and onDestroy.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mPresenter = obtainPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = initView(inflater, container, savedInstanceState);
        if (mRootView != null && !bindsItself()) {
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Data handed to the page by whoever holds it; ignored unless the page overrides this.
     */
    public void setData(@Nullable Object data) {
    }

    @Nullable
    public P obtainPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Pages that override onCreateView call ButterKnife.bind there on the view it returns.
     */
    private boolean bindsItself() {
        for (Class<?> c = getClass(); c != BaseFragment.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
                return true;
            } catch (NoSuchMethodException e) {
                // not declared here; look further up
            }
        }
        return false;
    }
}
