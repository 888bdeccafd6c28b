/*
 * Binds GroupBuyingAllFragment's recyclerView and smallLayout from the given layout, and nulls
 * them again when unbind is called.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyingAllFragment_ViewBinding implements Unbinder {
  private GroupBuyingAllFragment target;

  @UiThread
  public GroupBuyingAllFragment_ViewBinding(GroupBuyingAllFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so both views must exist in the inflated
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingAllFragment target = this.target;
    // Once target is cleared, any further unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
