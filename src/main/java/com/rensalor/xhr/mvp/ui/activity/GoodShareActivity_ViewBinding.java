/*
 * Connects a GoodShareActivity to its layout. The two-argument constructor looks up one
 * RecyclerView field by id. It also wires seven clickable views, and each one forwards the clicked
 * view to the activity's single onViewClicked handler. Each clickable view is kept in a field only
 * so that unbind can later remove its listener and drop the reference. unbind can run once per
 * binding; a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GoodShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and the null check at the start of unbind relies
   * on that to reject a second call.
   */
  private GoodShareActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View tvCancelView;

  private View tvWeiboView;

  private View tvQqView;

  private View wechatMomentsView;

  private View tvWechatView;

  private View llBackView;

  private View tvSaveView;

  @UiThread
  public GoodShareActivity_ViewBinding(GoodShareActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set on the
    // activity, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShareActivity_ViewBinding(final GoodShareActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what a missing-view error reports, naming the field that could not
    // be filled.
    target.rvIamge = Utils.findRequiredViewAsType(source, R.id.rv_iamge, "field 'rvIamge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // A debouncing listener ignores a click that arrives before the reset it posts after a handled
    // click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the one shared handler can tell the seven buttons apart,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onViewClicked'");
    tvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_moments, "method 'onViewClicked'");
    wechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that re-enters unbind, or a later one, hits the guard above.
    this.target = null;

    target.rvIamge = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable through its views after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
