/*
 * Binds BillCashListFragment's recyclerView, smallLayout and group fields from the inflated
 * layout, and clears them again. Each lookup by id goes through ButterKnife's
 * findRequiredViewAsType, which throws when the view is missing or of another type. unbind sets
 * the target to null before nulling the fields, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillCashListFragment_ViewBinding implements Unbinder {
  private BillCashListFragment target;

  @UiThread
  public BillCashListFragment_ViewBinding(BillCashListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCashListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
    target.group = null;
  }
}
