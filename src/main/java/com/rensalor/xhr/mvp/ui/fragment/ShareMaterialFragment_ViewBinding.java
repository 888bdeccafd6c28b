/*
 * Generated ButterKnife binding that fills the fragment's recyclerView and smallLayout fields from
 * the inflated layout and clears them again on unbind.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareMaterialFragment_ViewBinding implements Unbinder {
  private ShareMaterialFragment target;

  /**
   * Each lookup finds the view by id and casts it; the quoted field name is used in the error if
   * the view is missing.
   */
  public ShareMaterialFragment_ViewBinding(ShareMaterialFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareMaterialFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.recyclerView = null;
    target.smallLayout = null;
  }
}
