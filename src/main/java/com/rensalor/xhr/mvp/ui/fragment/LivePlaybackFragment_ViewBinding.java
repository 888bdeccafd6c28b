/*
 * ButterKnife binding for LivePlaybackFragment. The constructor looks up the recycler view and the
 * refresh layout in the inflated view and fails if either id is missing or has the wrong type.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivePlaybackFragment_ViewBinding implements Unbinder {
  private LivePlaybackFragment target;

  @UiThread
  public LivePlaybackFragment_ViewBinding(LivePlaybackFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlaybackFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
  }
}
