/*
 * Binds the user-search fragment's recycler view and refresh layout by id from its inflated root,
 * checking each view's type. unbind clears both fields and detaches the fragment.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicSearchFriendFragment_ViewBinding implements Unbinder {
  private DynamicSearchFriendFragment target;

  @UiThread
  public DynamicSearchFriendFragment_ViewBinding(DynamicSearchFriendFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicSearchFriendFragment target = this.target;
    // Calling unbind twice fails here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
