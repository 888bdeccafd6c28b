/*
 * Binds the reason dialog's list and its two dismiss views from the window's decor view, so
 * construction needs setContentView to have run first. Only the cancel and close views get
 * debounced click listeners and stored view references. The list is bound as a plain field,
 * because its item taps go through the adapter instead. unbind clears all three fields and the two
 * listeners, and it may run only once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Provides unbinding from butter knife.
 *
 */
public class DynamicReportReasonDialog_ViewBinding implements Unbinder {
    private DynamicReportReasonDialog target;

    private View tvCancelView;
    private View llCloseView;

    @UiThread
    public DynamicReportReasonDialog_ViewBinding(DynamicReportReasonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicReportReasonDialog_ViewBinding(final DynamicReportReasonDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the type check. It throws if the id is
        // missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debounced click that passes the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        llCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicReportReasonDialog target = this.target;
        // A second unbind throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCancel = null;
        target.llClose = null;

        // The listeners are removed so these views no longer hold a reference to the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
