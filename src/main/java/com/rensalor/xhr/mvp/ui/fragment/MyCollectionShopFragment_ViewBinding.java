/*
 * Connects MyCollectionShopFragment's recyclerView and smallLayout fields to the views with ids
 * recyclerView and small_layout, and clears them again. The constructor fails if either view is
 * missing or of another type. unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionShopFragment_ViewBinding implements Unbinder {
  private MyCollectionShopFragment target;

  public MyCollectionShopFragment_ViewBinding(MyCollectionShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of silently nulling again.
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
