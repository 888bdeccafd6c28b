/*
 * Binds PromoteTheOrderActivity's views. Three clickable views (back, right-side entry and month
 * label) are looked up, stored in the activity's fields, and each given a debouncing listener that
 * passes the tapped view to onViewClicked, which dispatches on the id. The earnings text, tab
 * layout and pager are bound without listeners. unbind nulls every field and removes the three
 * listeners, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class PromoteTheOrderActivity_ViewBinding implements Unbinder {
  private PromoteTheOrderActivity target;

  private View viewLlLeftClick;

  private View viewLlRightClick;

  private View viewTvTime;

  public PromoteTheOrderActivity_ViewBinding(PromoteTheOrderActivity target) {
    // The search root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PromoteTheOrderActivity_ViewBinding(final PromoteTheOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted text is used in that error.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    viewLlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can tell the three views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView, which is the declared type of
    // llRightClick.
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", TextView.class);
    viewLlRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are only bound and receive no click listener.
    target.tvProfits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tvProfits'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    PromoteTheOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.llRightClick = null;
    target.tvTime = null;
    target.tvProfits = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // Removes each listener before dropping the reference, so taps no longer reach the activity.
    viewLlLeftClick.setOnClickListener(null);
    viewLlLeftClick = null;
    viewLlRightClick.setOnClickListener(null);
    viewLlRightClick = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
