/*
 * Connects the views of a report screen to fields on the activity and unbinds them later. The
 * constructor looks up each required view by id from a root view and stores it on the target. It
 * gives the three clickable containers a listener that forwards to the activity's single
 * onViewClicked handler, so that handler must tell them apart by view id. unbind() reverses the
 * work: it nulls every field and detaches each stored listener, and it can run only once per
 * binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept only so unbind() can remove the click listeners after the target's own fields have been
   * nulled.
   */
  private View llBackClickView;
  private View llReportClickView;
  private View tvSetupClickView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report_click, "field 'llReportClick' and method 'onViewClicked'");
    target.llReportClick = Utils.castView(view, R.id.ll_report_click, "field 'llReportClick'", LinearLayout.class);
    llReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_setup_click, "field 'tvSetupClick' and method 'onViewClicked'");
    target.tvSetupClick = Utils.castView(view, R.id.tv_setup_click, "field 'tvSetupClick'", TextView.class);
    tvSetupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvReason = null;
    target.llReportClick = null;
    target.tvChoose = null;
    target.etReport = null;
    target.recycler = null;
    target.tvSetupClick = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llReportClickView.setOnClickListener(null);
    llReportClickView = null;
    tvSetupClickView.setOnClickListener(null);
    tvSetupClickView = null;
  }
}
