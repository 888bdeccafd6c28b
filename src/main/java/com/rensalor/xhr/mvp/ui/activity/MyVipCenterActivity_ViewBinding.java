/*
 * Connects the activity's annotated view fields to views found under a root view, and wires the
 * two clickable rows to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root, so it only finds the views after the activity's layout has been set. Each lookup
 * reports the quoted field description when a view is missing or has the wrong type. unbind
 * reverses every assignment and listener, and it may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomHorizontalProgresNoNum;

public class MyVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Setting it to null marks the bindings as
   * already cleared.
   */
  private MyVipCenterActivity target;

  /**
   * These two views are kept so unbind can detach the click listeners it installed.
   */
  private View llLeftClickView;
  private View llRightClickView;

  @UiThread
  public MyVipCenterActivity_ViewBinding(MyVipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipCenterActivity_ViewBinding(final MyVipCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been reset on the main thread, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only assign fields and attach no listeners.
    target.ivHeadClick = Utils.findRequiredViewAsType(source, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.customHorizontalProgres = Utils.findRequiredViewAsType(source, R.id.customHorizontalProgres, "field 'customHorizontalProgres'", CustomHorizontalProgresNoNum.class);
    target.tvGrowth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    target.tvGrowthEnd = Utils.findRequiredViewAsType(source, R.id.tv_growth_end, "field 'tvGrowthEnd'", TextView.class);
    target.tvGrowthStart = Utils.findRequiredViewAsType(source, R.id.tv_growth_start, "field 'tvGrowthStart'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipCenterActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.llLeftClick = null;
    target.llRightClick = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvVipLevel = null;
    target.tvId = null;
    target.recyclerView = null;
    target.customHorizontalProgres = null;
    target.tvGrowth = null;
    target.tvGrowthEnd = null;
    target.tvGrowthStart = null;
    target.wvContent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
  }
}
