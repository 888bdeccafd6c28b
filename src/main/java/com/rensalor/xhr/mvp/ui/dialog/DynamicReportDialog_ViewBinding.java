/*
 * Binds the report dialog's three views. Each is found in the window's decor view and given a
 * debounced click listener that passes the clicked view to onViewClicked. Because the lookups use
 * the decor view, construction needs setContentView to have run first. unbind clears the dialog's
 * fields and the listeners, and it may run only once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Provides unbinding from butter knife.
 *
 */
public class DynamicReportDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private DynamicReportDialog target;

    private View rlReportClickView;
    private View tvCancelView;
    private View llCloseView;

    @UiThread
    public DynamicReportDialog_ViewBinding(DynamicReportDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicReportDialog_ViewBinding(final DynamicReportDialog target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of a different type, throws at bind time with the field and
        // method named in the message.
        view = Utils.findRequiredView(source, R.id.rl_report_click, "field 'rlReportClick' and method 'onViewClicked'");
        target.rlReportClick = Utils.castView(view, R.id.rl_report_click, "field 'rlReportClick'", RelativeLayout.class);
        rlReportClickView = view;
        // Debounced: a click that arrives before the shared listener flag is re-enabled on the
        // main thread is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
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
        DynamicReportDialog target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlReportClick = null;
        target.tvCancel = null;
        target.llClose = null;

        // Removing the listeners drops the references from the views, through the listeners, back
        // to the dialog.
        rlReportClickView.setOnClickListener(null);
        rlReportClickView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
