package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds and clears IntegralShopDetailFragment's recycler view field.
 */
public class IntegralShopDetailFragment_ViewBinding implements Unbinder {
  private IntegralShopDetailFragment target;

  @UiThread
  public IntegralShopDetailFragment_ViewBinding(IntegralShopDetailFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
