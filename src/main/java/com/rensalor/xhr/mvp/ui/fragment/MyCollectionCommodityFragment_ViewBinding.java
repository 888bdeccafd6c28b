/*
 * Connects MyCollectionCommodityFragment's three view fields to the views with ids recyclerView,
 * small_layout and layoutNoHttp in its inflated layout, and clears them again. The constructor
 * fails if any of these views is missing or of another type. unbind works only once and throws on
 * a second call.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionCommodityFragment_ViewBinding implements Unbinder {
  private MyCollectionCommodityFragment target;

  public MyCollectionCommodityFragment_ViewBinding(MyCollectionCommodityFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
    target.layoutNoHttp = null;
  }
}
