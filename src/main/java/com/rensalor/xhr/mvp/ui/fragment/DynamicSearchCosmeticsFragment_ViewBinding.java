/*
 * Binds recyclerView and smallLayout from the fragment's layout by id, and fails at once if either
 * is missing or has the wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicSearchCosmeticsFragment_ViewBinding implements Unbinder {
  private DynamicSearchCosmeticsFragment target;

  public DynamicSearchCosmeticsFragment_ViewBinding(DynamicSearchCosmeticsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicSearchCosmeticsFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
