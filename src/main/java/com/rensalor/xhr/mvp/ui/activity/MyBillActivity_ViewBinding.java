/*
 * Looks up the tab strip, pager and back button in a root view, stores the first two in
 * MyBillActivity and routes back-button taps to onViewClicked; unbind clears the fields and the
 * listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;

/**
 * Binds the bill screen's tabs, pager and back button. unbind() releases them.
 */
public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for the
   * back button.
   */
  private View llBackView;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // ll_back.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields by the activity sees null.
    target.slidingTabLayout = null;
    target.vp = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
