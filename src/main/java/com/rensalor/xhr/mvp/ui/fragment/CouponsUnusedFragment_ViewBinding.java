/*
 * Connects CouponsUnusedFragment's three view fields to the views with matching ids inside the
 * given root, and clears them again on unbind. findRequiredViewAsType fails when a view is missing
 * or has a different type.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsUnusedFragment_ViewBinding implements Unbinder {
    private CouponsUnusedFragment target;

    @UiThread
    public CouponsUnusedFragment_ViewBinding(CouponsUnusedFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
        target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsUnusedFragment target = this.target;
        // A binding can be released only once: the first call clears target, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smallLayout = null;
        target.layoutNoHttp = null;
    }
}
