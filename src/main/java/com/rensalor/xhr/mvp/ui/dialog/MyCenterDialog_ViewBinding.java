/*
 * Fills MyCenterDialog's eleven view fields from one source view and routes taps on three of them
 * (start, shop and report) to the dialog's single onViewClicked, which receives the tapped View to
 * tell them apart. The three clickable views are also held in this object's own fields so that
 * unbind can still reach them after it has nulled the dialog's fields. unbind works once; calling
 * it again throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds MyCenterDialog's views and sends taps on its clickable views to onViewClicked; unbind
 * undoes all of it.
 */
public class MyCenterDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private MyCenterDialog target;

  /**
   * Held only so unbind can remove this view's listener; viewTvShop and viewTvReport serve the
   * same purpose.
   */
  private View viewTvStart;

  private View viewTvShop;

  private View viewTvReport;

  @UiThread
  public MyCenterDialog_ViewBinding(MyCenterDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCenterDialog_ViewBinding(final MyCenterDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The separator lines are bound as plain View with no cast, so any view type is accepted for
    // them.
    target.tvStartLine = Utils.findRequiredView(source, R.id.tv_start_line, "field 'tvStartLine'");
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopLine = Utils.findRequiredView(source, R.id.tv_shop_line, "field 'tvShopLine'");
    // Share, delete and cancel are bound as fields only; no click listener is attached to them
    // here.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShareLine = Utils.findRequiredView(source, R.id.tv_share_line, "field 'tvShareLine'");
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDeleteLine = Utils.findRequiredView(source, R.id.tv_delete_line, "field 'tvDeleteLine'");
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportLine = Utils.findRequiredView(source, R.id.tv_report_line, "field 'tvReportLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the check above
    // without touching any views.
    this.target = null;

    target.tvStart = null;
    target.tvStartLine = null;
    target.tvShop = null;
    target.tvShopLine = null;
    target.tvShare = null;
    target.tvShareLine = null;
    target.tvDelete = null;
    target.tvDeleteLine = null;
    target.tvReport = null;
    target.tvReportLine = null;
    target.tvCancel = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
  }
}
