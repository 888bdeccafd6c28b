/*
 * Connects FullReductionActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each view by id and fails on a missing
 * id or wrong type; the back and switch-layout views get a DebouncingOnClickListener that forwards
 * to target.onClick. The four order tabs are collected in the order tv_order01 to tv_order04, so
 * list index matches the positions selectTab maps. unbind nulls every bound field and detaches
 * both click listeners.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FullReductionActivity_ViewBinding implements Unbinder {
  private FullReductionActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewLlBack;

  private View viewLlChangeType;

  @UiThread
  public FullReductionActivity_ViewBinding(FullReductionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReductionActivity_ViewBinding(final FullReductionActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the view is missing or of another type.
    target.rl_falls = Utils.findRequiredViewAsType(source, R.id.rl_falls, "field 'rl_falls'", RecyclerView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_goodFilter = Utils.findRequiredViewAsType(source, R.id.good_filter, "field 'tv_goodFilter'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_type, "method 'onClick'");
    viewLlChangeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List order is tab order; selectTab's position-to-sort-code mapping depends on it.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_order01, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order02, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order03, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order04, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FullReductionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_falls = null;
    target.rv_recycler = null;
    target.refreshLayout = null;
    target.tv_goodFilter = null;
    target.tv_use_time = null;
    target.et_search = null;
    target.textViewList = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlChangeType.setOnClickListener(null);
    viewLlChangeType = null;
  }
}
