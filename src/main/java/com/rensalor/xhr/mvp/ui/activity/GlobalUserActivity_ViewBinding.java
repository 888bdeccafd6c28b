/*
 * Binds GlobalUserActivity's list, refresh layout and container fields from its layout, and makes
 * a tap on ll_back call the activity's onViewClicked(). unbind clears those fields and the
 * listener, and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalUserActivity_ViewBinding implements Unbinder {
    private GlobalUserActivity target;

    /**
     * ll_back has no field in the activity, so this is the only reference unbind can use to remove
     * its listener.
     */
    private View llBackView;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public GlobalUserActivity_ViewBinding(GlobalUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GlobalUserActivity_ViewBinding(final GlobalUserActivity target, View source) {
        this.target = target;

        View view;
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
        target.small_layout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'small_layout'", SmartRefreshLayout.class);
        target.rlV = Utils.findRequiredViewAsType(source, R.id.rl_v, "field 'rlV'", RelativeLayout.class);
        // A required lookup: a layout without ll_back throws here, naming the method in the
        // message.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GlobalUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlComment = null;
        target.small_layout = null;
        target.rlV = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
