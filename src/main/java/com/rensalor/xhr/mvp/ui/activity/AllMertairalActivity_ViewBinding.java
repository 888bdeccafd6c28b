/*
 * Connects AllMertairalActivity's four view fields to views found under a root view and sends
 * clicks on the back view to its onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and the click listener, and a second call
 * throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllMertairalActivity_ViewBinding implements Unbinder {
  private AllMertairalActivity target;

  /**
   * Held so unbind can remove the click listener from the back view.
   */
  private View view7f0902aa;

  @UiThread
  public AllMertairalActivity_ViewBinding(AllMertairalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMertairalActivity_ViewBinding(final AllMertairalActivity target, View source) {
    this.target = target;

    View view;
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
    target.small_layout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'small_layout'", SmartRefreshLayout.class);
    // Throws if the id is missing under the root; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlV = Utils.findRequiredViewAsType(source, R.id.rl_v, "field 'rlV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMertairalActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComment = null;
    target.small_layout = null;
    target.llBack = null;
    target.rlV = null;

    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
