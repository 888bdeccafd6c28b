/*
 * Binds MyEarningsActivity to its layout. It looks up the three summary text views, the dates
 * label, the income view, the tab strip and the pager under a root view and stores them in the
 * activity's fields. Four views get debounced click listeners: the dates label and the back,
 * ll_sweet_soup and ll_right_click views. Each listener passes the clicked view to onViewClicked,
 * which switches on its id. unbind clears the fields and detaches those four listeners.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.WrapContentHeightViewPager;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  /**
   * This field and the three below it are kept only so unbind can remove their click listeners,
   * which reference the activity.
   */
  private View view7f0a0632;

  private View view7f0a03b4;

  private View view7f0a01ae;

  private View view7f0a01b1;

  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout. The quoted text names the
    // field or method in that error.
    target.yuji = Utils.findRequiredViewAsType(source, R.id.yuji, "field 'yuji'", TextView.class);
    target.ljsy = Utils.findRequiredViewAsType(source, R.id.ljsy, "field 'ljsy'", TextView.class);
    target.ljdz = Utils.findRequiredViewAsType(source, R.id.ljdz, "field 'ljdz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dates, "field 'dates' and method 'onViewClicked'");
    target.dates = Utils.castView(view, R.id.dates, "field 'dates'", TextView.class);
    view7f0a0632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    // The back button has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sweet_soup, "method 'onViewClicked'");
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    view7f0a01b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarningsActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuji = null;
    target.ljsy = null;
    target.ljdz = null;
    target.dates = null;
    target.money = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    view7f0a0632.setOnClickListener(null);
    view7f0a0632 = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
  }
}
