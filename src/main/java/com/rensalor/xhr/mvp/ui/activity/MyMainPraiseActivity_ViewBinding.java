/*
 * Connects MyMainPraiseActivity's annotated fields and back click to the views in a layout, and
 * releases them on unbind. The constructor resolves each required view by id, assigns it to the
 * activity, and routes ll_back clicks to onViewClicked through a debouncing listener. unbind
 * clears the fields and that listener, and a second call throws.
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

public class MyMainPraiseActivity_ViewBinding implements Unbinder {
  private MyMainPraiseActivity target;

  private View view7f0902aa;

  @UiThread
  public MyMainPraiseActivity_ViewBinding(MyMainPraiseActivity target) {
    // Searches from the window's decor view, which only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainPraiseActivity_ViewBinding(final MyMainPraiseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message.
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", TextView.class);
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The back view is kept here so unbind can remove its listener later.
    view7f0902aa = view;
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
    MyMainPraiseActivity target = this.target;
    // Calling unbind twice fails at this point, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttention = null;
    target.rlAttention = null;
    target.smallLayout = null;

    // Detaching the listener drops the only reference from the view back to target.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
