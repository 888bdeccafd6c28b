/*
 * Looks up the recyclerView and small_layout views by id and assigns them to
 * RedStoreComplexFragment's fields, attaching no click listeners. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedStoreComplexFragment_ViewBinding implements Unbinder {
  private RedStoreComplexFragment target;

  public RedStoreComplexFragment_ViewBinding(RedStoreComplexFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedStoreComplexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
