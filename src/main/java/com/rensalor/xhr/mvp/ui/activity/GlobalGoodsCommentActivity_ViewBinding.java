/*
 * Binds GlobalGoodsCommentActivity's three view fields and its back-button handler, searching
 * under a given root or the window's decor view. unbind clears those fields and the back listener,
 * and throws if it runs a second time.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalGoodsCommentActivity_ViewBinding implements Unbinder {
  private GlobalGoodsCommentActivity target;

  private View backView;

  @UiThread
  public GlobalGoodsCommentActivity_ViewBinding(GlobalGoodsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalGoodsCommentActivity_ViewBinding(final GlobalGoodsCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
    target.small_layout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'small_layout'", SmartRefreshLayout.class);
    target.rlV = Utils.findRequiredViewAsType(source, R.id.rl_v, "field 'rlV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // Back taps pass through DebouncingOnClickListener, which ignores further taps until the main
    // thread has handled the current one, before reaching onViewClicked.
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
    GlobalGoodsCommentActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComment = null;
    target.small_layout = null;
    target.rlV = null;

    // Detaching the listener stops the back view from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
