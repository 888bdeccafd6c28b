/*
 * Looks up the fragment's list view and refresh layout by id when the view is bound, and sets both
 * fields back to null on unbind.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsOverdueFragment_ViewBinding implements Unbinder {
  private CouponsOverdueFragment target;

  @UiThread
  public CouponsOverdueFragment_ViewBinding(CouponsOverdueFragment target, View source) {
    this.target = target;

    // The lookup fails if the view is missing from the layout or has a different type. The message
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponsOverdueFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
