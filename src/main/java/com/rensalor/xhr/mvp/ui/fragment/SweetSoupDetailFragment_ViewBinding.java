/*
 * Binds four views of a SweetSoupDetailFragment's layout into its fields: two RecyclerViews, the
 * refresh layout and the row container. The constructor looks each one up by id and type, so the
 * layout must contain all four with matching types. unbind nulls the same four fields and clears
 * its target, so a second call throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SweetSoupDetailFragment_ViewBinding implements Unbinder {
  private SweetSoupDetailFragment target;

  public SweetSoupDetailFragment_ViewBinding(SweetSoupDetailFragment target, View source) {
    this.target = target;

    target.rvHList = Utils.findRequiredViewAsType(source, R.id.rv_h_list, "field 'rvHList'", RecyclerView.class);
    target.rlDetailList = Utils.findRequiredViewAsType(source, R.id.rl_detail_list, "field 'rlDetailList'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SweetSoupDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.rvHList = null;
    target.rlDetailList = null;
    target.smallLayout = null;
    target.llAll = null;
  }
}
