/*
 * Binds a ShoppingCartCouponUsableFragment's views from an inflated layout. The constructor fills
 * its recyclerView and smallLayout fields and routes taps on the confirm view to onViewClicked
 * through a debouncing listener, keeping that view so unbind can detach the listener. unbind
 * clears every reference it set and can run only once; a second call throws.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartCouponUsableFragment_ViewBinding implements Unbinder {
  private ShoppingCartCouponUsableFragment target;

  /**
   * Holds the confirm view only so that unbind can remove the click listener set on it.
   */
  private View view2131297621;

  public ShoppingCartCouponUsableFragment_ViewBinding(
      final ShoppingCartCouponUsableFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'",
        SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartCouponUsableFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;

    view2131297621.setOnClickListener(null);
    view2131297621 = null;
  }
}
