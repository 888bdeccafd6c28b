/*
 * Connects the list, refresh-layout and empty-layout fields of GlobalCouponsUnusedFragment to
 * views under the given root view, and unbind sets them back to null. Each lookup throws if its id
 * is missing or the view has another type, so the layout must provide all three.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalCouponsUnusedFragment_ViewBinding implements Unbinder {
  private GlobalCouponsUnusedFragment target;

  @UiThread
  public GlobalCouponsUnusedFragment_ViewBinding(GlobalCouponsUnusedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalCouponsUnusedFragment target = this.target;
    // A second unbind throws. target is cleared first so the fragment is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
    target.layoutNoHttp = null;
  }
}
