/*
 * Wires GlobalShoppingOrderActivity to its layout. The title text, tab strip and order pager are
 * looked up in the given root and stored in the activity's fields, and taps on ll_back call
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class GlobalShoppingOrderActivity_ViewBinding implements Unbinder {
  private GlobalShoppingOrderActivity target;

  /**
   * ll_back has no field on the activity, only a click method, so this saved view is the only way
   * unbind can reach it to remove the listener.
   */
  private View llBackView;

  @UiThread
  public GlobalShoppingOrderActivity_ViewBinding(GlobalShoppingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalShoppingOrderActivity_ViewBinding(final GlobalShoppingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTitle = Utils.findRequiredViewAsType(source, R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", CustomViewPager.class);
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
    GlobalShoppingOrderActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stlTitle = null;
    target.vpOrder = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
