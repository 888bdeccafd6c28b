/*
 * Binds GroupBuyingActivity's back area, tab layout and pager by id, throwing if any required view
 * is missing. Debounced taps on the back area go to the activity's no-argument onViewClicked.
 * unbind clears those fields and the back listener, and throws if it is called a second time.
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

public class GroupBuyingActivity_ViewBinding implements Unbinder {
  private GroupBuyingActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View llBackView;

  @UiThread
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingActivity_ViewBinding(final GroupBuyingActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain view and then cast, because it is both the llBack field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.slidingTabLayout = null;
    target.vp = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
