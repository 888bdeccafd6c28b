/*
 * Links GlobalMyCollectionActivity's list, refresh layout and empty-state view to the views in its
 * layout, routes back-row clicks to onViewClicked, and undoes all of it in unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Every lookup is required, so a missing id or a view of the wrong class fails during
 * construction instead of leaving a null field.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalMyCollectionActivity_ViewBinding implements Unbinder {
  private GlobalMyCollectionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back row.
   */
  private View llBackView;

  @UiThread
  public GlobalMyCollectionActivity_ViewBinding(GlobalMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalMyCollectionActivity_ViewBinding(final GlobalMyCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Taps that come too soon after an accepted tap are ignored, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalMyCollectionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
    target.layoutNoHttp = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
