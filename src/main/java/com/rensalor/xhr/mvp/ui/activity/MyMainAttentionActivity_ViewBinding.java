/*
 * Finds the three views the activity needs by id, assigns them to its fields and routes clicks on
 * ll_back to onViewClicked; unbind reverses all of this. A missing view makes the lookup throw,
 * with the quoted field or method name in the message.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMainAttentionActivity_ViewBinding implements Unbinder {
  private MyMainAttentionActivity target;

  private View llBackView;

  @UiThread
  public MyMainAttentionActivity_ViewBinding(MyMainAttentionActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainAttentionActivity_ViewBinding(final MyMainAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", TextView.class);
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainAttentionActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttention = null;
    target.rlAttention = null;
    target.smallLayout = null;

    // Removing the listener drops the click path back to the activity, and the view reference is
    // then released.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
