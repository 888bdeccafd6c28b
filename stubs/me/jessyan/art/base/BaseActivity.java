// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * A screen. onCreate sets the layout initView returns (none for 0) and binds its views with
 * ButterKnife, registers the screen's @Subscriber methods with the EventBus, takes the presenter
 * from obtainPresenter, then calls initData. All of it is undone in onDestroy.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        mPresenter = obtainPresenter();
        initData(savedInstanceState);
    }

    /**
     * The layout to show, or 0 when the screen sets its own.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Without an override the presenter is the screen's type argument P, made with its
     * (AppComponent) constructor.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public P obtainPresenter() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (!(type instanceof Class) || ((Class<?>) type).isInterface()) {
            return null;
        }
        try {
            return (P) ((Class<?>) type).getConstructor(AppComponent.class)
                    .newInstance(ArtUtils.obtainAppComponentFromContext(this));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + type, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
