/*
 * Uses Butterknife to look up the fragment's grid, signature text and refresh layout by id and
 * assign them to its fields, and routes signature clicks to onViewClicked through a debouncing
 * listener. unbind nulls those fields and detaches the listener, so it can run only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMainShopFragment_ViewBinding implements Unbinder {
  private MyMainShopFragment target;

  /**
   * Holds the signature view so unbind can remove its click listener.
   */
  private View view2131297957;

  @UiThread
  public MyMainShopFragment_ViewBinding(final MyMainShopFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainShopFragment target = this.target;
    // Clearing target marks the binding as used, so a second unbind fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSignature = null;
    target.smallLayout = null;

    // Detaching the listener drops its reference to the fragment held through target.
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
