/*
 * Connects GlobalMyCouponsActivity's back row, tab strip and pager to its fields, and routes
 * back-row clicks to onViewClicked; unbind clears them again. The ll_back view is found once and
 * used both for the llBack field and for the click listener. Every lookup is required, so a
 * missing id fails as soon as the binding is built.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class GlobalMyCouponsActivity_ViewBinding implements Unbinder {
  private GlobalMyCouponsActivity target;

  private View llBackView;

  @UiThread
  public GlobalMyCouponsActivity_ViewBinding(GlobalMyCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalMyCouponsActivity_ViewBinding(final GlobalMyCouponsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // Fails if the view with id ll_back is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Taps that follow an accepted tap too closely are ignored, so a quick double tap calls finish
    // once.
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
  @CallSuper
  public void unbind() {
    GlobalMyCouponsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.slidingTabLayout = null;
    target.vp = null;

    // Detaching the listener drops its hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
