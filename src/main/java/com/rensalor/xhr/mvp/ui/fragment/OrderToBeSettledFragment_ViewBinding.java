/*
 * Looks up the search field, recycler view and refresh layout of an OrderToBeSettledFragment by id
 * and assigns them to its fields when the binding is created. unbind sets all three fields back to
 * null. The fragment's onCreateView gets this binding through ButterKnife.bind, and its
 * onDestroyView calls unbind.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderToBeSettledFragment_ViewBinding implements Unbinder {
  private OrderToBeSettledFragment target;

  @UiThread
  public OrderToBeSettledFragment_ViewBinding(OrderToBeSettledFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // error message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderToBeSettledFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.smallLayout = null;
  }
}
