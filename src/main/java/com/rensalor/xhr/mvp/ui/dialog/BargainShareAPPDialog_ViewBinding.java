/*
 * Finds the share dialog's title, platform rows, cancel and close views and save row under the
 * dialog's decor view and stores them in the dialog's fields. Seven of these views get a debounced
 * click listener that forwards the tapped view to onViewClicked(View). Each clickable view is also
 * kept in a private field, so unbind() can remove exactly those listeners. Construction needs the
 * content view already set, and unbind() can run only once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class BargainShareAPPDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); the check in unbind() depends on it.
   */
  private BargainShareAPPDialog target;

  /**
   * Same view as target.tvWechat, held here so its listener can still be removed after the
   * dialog's field is nulled.
   */
  private View tvWechatView;

  private View wechatMomentsView;

  private View tvQqView;

  private View tvWeiboView;

  private View tvCancelView;

  private View llCloseView;

  private View tvSaveView;

  public BargainShareAPPDialog_ViewBinding(BargainShareAPPDialog target) {
    // The decor view spans the dialog's whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public BargainShareAPPDialog_ViewBinding(final BargainShareAPPDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with this description if the id is missing. The view is cast
    // separately because it serves both a field and a click method.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    // DebouncingOnClickListener ignores further clicks on any of these views until the current one
    // has been posted through, which keeps rapid repeat taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_moments, "field 'wechatMoments' and method 'onViewClicked'");
    target.wechatMoments = Utils.castView(view, R.id.wechat_moments, "field 'wechatMoments'", TextView.class);
    wechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onViewClicked'");
    target.tvWeibo = Utils.castView(view, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    tvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_save gets no listener; the dialog only toggles its visibility.
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BargainShareAPPDialog target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWechat = null;
    target.wechatMoments = null;
    target.tvQq = null;
    target.tvWeibo = null;
    target.tvCancel = null;
    target.llClose = null;
    target.tvSave = null;
    target.ll_save = null;

    // Listeners are removed after the fields are cleared; the click views stay reachable through
    // these private copies.
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
