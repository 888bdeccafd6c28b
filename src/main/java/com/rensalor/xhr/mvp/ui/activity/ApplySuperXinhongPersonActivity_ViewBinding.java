/*
 * Wires ApplySuperXinhongPersonActivity's view fields to the views in its layout and sends clicks
 * on the back area and the submission text to the activity's onViewClicked. The constructor looks
 * up each view by id under the given root and casts it into the field. It also keeps the two
 * clickable views here so unbind can detach their listeners. unbind clears everything, and it can
 * run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ApplySuperXinhongPersonActivity_ViewBinding implements Unbinder {
    private ApplySuperXinhongPersonActivity target;

    private View llBackClickView;
    private View tvSubmissionView;

    public ApplySuperXinhongPersonActivity_ViewBinding(ApplySuperXinhongPersonActivity target) {
        // Binding an activity uses its window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApplySuperXinhongPersonActivity_ViewBinding(final ApplySuperXinhongPersonActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the id is absent from the
        // layout, so a layout without ll_back_click cannot be bound.
        view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
        target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
        target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
        tvSubmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplySuperXinhongPersonActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackClick = null;
        target.wvContent = null;
        target.tvSubmission = null;

        // Detaching the listeners releases the anonymous click handlers, which hold the activity.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvSubmissionView.setOnClickListener(null);
        tvSubmissionView = null;
    }
}
