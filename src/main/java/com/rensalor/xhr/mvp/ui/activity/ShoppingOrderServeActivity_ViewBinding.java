/*
 * Connects ShoppingOrderServeActivity to its layout: it fills rvList and smallLayout from the
 * activity's view tree and routes clicks on ll_back to onViewClicked. unbind reverses this and may
 * be called only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingOrderServeActivity_ViewBinding implements Unbinder {
  private ShoppingOrderServeActivity target;

  private View llBackView;

  public ShoppingOrderServeActivity_ViewBinding(ShoppingOrderServeActivity target) {
    // With no view given, it searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingOrderServeActivity_ViewBinding(final ShoppingOrderServeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingOrderServeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smallLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
