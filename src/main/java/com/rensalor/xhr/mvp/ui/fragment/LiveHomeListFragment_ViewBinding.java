/*
 * Connects LiveHomeListFragment's recyclerView and smallLayout fields to the views with ids
 * recyclerView and small_layout in the given root, and sets both back to null on unbind.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveHomeListFragment_ViewBinding implements Unbinder {
    private LiveHomeListFragment target;

    @UiThread
    public LiveHomeListFragment_ViewBinding(LiveHomeListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveHomeListFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smallLayout = null;
    }
}
