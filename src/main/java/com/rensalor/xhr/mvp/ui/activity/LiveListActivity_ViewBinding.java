/*
 * Links LiveListActivity's annotated fields to views found by id under the activity's decor view.
 * It routes left-button clicks to onViewClicked through DebouncingOnClickListener, and unbind
 * clears the fields and the listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;

public class LiveListActivity_ViewBinding implements Unbinder {
    private LiveListActivity target;

    /**
     * The left button is the only view that takes clicks, so it alone is kept for unbind.
     */
    private View llLeftClickView;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target) {
        // Searches from the decor view, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
        this.target = target;

        View view;
        target.slMessage = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'slMessage'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
        target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
        llLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the parameterless onViewClicked, matching the handler's signature.
                target.onViewClicked();
            }
        });
        target.viewPagerMessage = Utils.findRequiredViewAsType(source, R.id.viewPager_message, "field 'viewPagerMessage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListActivity target = this.target;
        // A repeated unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slMessage = null;
        target.llLeftClick = null;
        target.viewPagerMessage = null;

        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
    }
}
