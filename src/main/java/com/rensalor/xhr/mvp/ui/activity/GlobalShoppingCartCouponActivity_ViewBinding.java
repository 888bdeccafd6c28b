/*
 * Wires GlobalShoppingCartCouponActivity to its layout. The constructor looks up the back button,
 * tab strip and pager in the given root and stores them in the activity's fields, then hooks taps
 * on the back button to onViewClicked. unbind reverses this once: it nulls the fields and removes
 * the listener through the saved back-button view, because the activity's field is already cleared
 * by then.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class GlobalShoppingCartCouponActivity_ViewBinding implements Unbinder {
  private GlobalShoppingCartCouponActivity target;

  /**
   * Kept only so unbind can detach the click listener from ll_back.
   */
  private View llBackView;

  @UiThread
  public GlobalShoppingCartCouponActivity_ViewBinding(GlobalShoppingCartCouponActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalShoppingCartCouponActivity_ViewBinding(final GlobalShoppingCartCouponActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    GlobalShoppingCartCouponActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.slidingTabLayout = null;
    target.vp = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
