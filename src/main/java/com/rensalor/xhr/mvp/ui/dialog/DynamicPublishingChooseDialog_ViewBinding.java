/*
 * Wires the dialog's ButterKnife fields to views in its window and routes their clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it works only
 * after setContentView; the dialog therefore binds in onCreate. Each required view is looked up,
 * cast, stored both on the dialog and in a private field here, and given a debounced click
 * listener. unbind reverses this. It clears the dialog's fields, detaches every listener and drops
 * the references, and it may be called only once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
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
public class DynamicPublishingChooseDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
     */
    private DynamicPublishingChooseDialog target;

    /**
     * These view references are kept here so unbind can still detach the listeners after it has
     * cleared the dialog's own fields.
     */
    private View tvCloseClickView;
    private View ivTemporaryClickView;
    private View rlTemporaryClickView;
    private View ivNotSaveClickView;
    private View rlNotSaveClickView;
    private View tvCancelView;
    private View llCloseView;

    @UiThread
    public DynamicPublishingChooseDialog_ViewBinding(DynamicPublishingChooseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicPublishingChooseDialog_ViewBinding(final DynamicPublishingChooseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // layout, and castView throws if the view is not a TextView. Either way, a layout mismatch
        // shows up at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_close_click, "field 'tvCloseClick' and method 'onViewClicked'");
        target.tvCloseClick = Utils.castView(view, R.id.tv_close_click, "field 'tvCloseClick'", TextView.class);
        tvCloseClickView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it on the next main-thread pass. A click that arrives before then is dropped,
        // so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image views are routed to onViewClicked as well. That method has no case for their
        // ids, so a tap on an image is passed on as a tap on the row that holds it.
        view = Utils.findRequiredView(source, R.id.iv_temporary_click, "field 'ivTemporaryClick' and method 'onViewClicked'");
        target.ivTemporaryClick = Utils.castView(view, R.id.iv_temporary_click, "field 'ivTemporaryClick'", ImageView.class);
        ivTemporaryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // rlTemporaryClickView is still null when this listener is created. It is assigned
                // a few lines below, and no click can be delivered on the UI thread while this
                // constructor is running.
                target.onViewClicked(rlTemporaryClickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_temporary_click, "field 'rlTemporaryClick' and method 'onViewClicked'");
        target.rlTemporaryClick = Utils.castView(view, R.id.rl_temporary_click, "field 'rlTemporaryClick'", RelativeLayout.class);
        rlTemporaryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_not_save_click, "field 'ivNotSaveClick' and method 'onViewClicked'");
        target.ivNotSaveClick = Utils.castView(view, R.id.iv_not_save_click, "field 'ivNotSaveClick'", ImageView.class);
        ivNotSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This listener also reads rlNotSaveClickView when the click happens, and by then
                // the field below has been set.
                target.onViewClicked(rlNotSaveClickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_not_save_click, "field 'rlNotSaveClick' and method 'onViewClicked'");
        target.rlNotSaveClick = Utils.castView(view, R.id.rl_not_save_click, "field 'rlNotSaveClick'", RelativeLayout.class);
        rlNotSaveClickView = view;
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
        DynamicPublishingChooseDialog target = this.target;
        // target is cleared first, so any second call fails here instead of dereferencing view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCloseClick = null;
        target.ivTemporaryClick = null;
        target.rlTemporaryClick = null;
        target.ivNotSaveClick = null;
        target.rlNotSaveClick = null;
        target.tvCancel = null;
        target.llClose = null;

        // Detaching the listeners removes the views' references to the anonymous listeners and,
        // through them, to the dialog. The dialog can then be collected even if a view outlives
        // it.
        tvCloseClickView.setOnClickListener(null);
        tvCloseClickView = null;
        ivTemporaryClickView.setOnClickListener(null);
        ivTemporaryClickView = null;
        rlTemporaryClickView.setOnClickListener(null);
        rlTemporaryClickView = null;
        ivNotSaveClickView.setOnClickListener(null);
        ivNotSaveClickView = null;
        rlNotSaveClickView.setOnClickListener(null);
        rlNotSaveClickView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
