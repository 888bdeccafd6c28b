/*
 * Binds the coupon fragment's RecyclerView and SmartRefreshLayout fields to views found by id in
 * the given root, and nulls them again in unbind.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartCouponUnusableFragment_ViewBinding implements Unbinder {
  private ShoppingCartCouponUnusableFragment target;

  @UiThread
  public ShoppingCartCouponUnusableFragment_ViewBinding(ShoppingCartCouponUnusableFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from source or the view there has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartCouponUnusableFragment target = this.target;
    // unbind can succeed once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
