/*
 * Binds QueryLogisticsActivity's back view, list and refresh layout by id, and routes clicks on
 * the back view to onViewClicked. A missing view or a view of the wrong type throws, naming the
 * field in the message. unbind nulls the fields and removes the click listener, and a second call
 * throws IllegalStateException.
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

public class QueryLogisticsActivity_ViewBinding implements Unbinder {
  private QueryLogisticsActivity target;

  private View viewBackClick;

  @UiThread
  public QueryLogisticsActivity_ViewBinding(QueryLogisticsActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryLogisticsActivity_ViewBinding(final QueryLogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewBackClick = view;
    // The debouncing listener filters rapid repeat taps, so the back view calls finish once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLogisticsActivity target = this.target;
    // Clearing target first turns a repeated unbind into an exception instead of a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.smallLayout = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    viewBackClick.setOnClickListener(null);
    viewBackClick = null;
  }
}
