/*
 * Binds GlobalPayTypeActivity to its layout. Four display fields are assigned from their ids. Four
 * clickable views (ll_back, ll_pay_zfb, ll_pay_wx and tv_pay) get listeners that call
 * target.onViewClicked with the tapped view. Those views are kept in the view7f… fields so that
 * unbind can detach the listeners later.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalPayTypeActivity_ViewBinding implements Unbinder {
  private GlobalPayTypeActivity target;

  private View view7f080189;

  private View view7f0801fd;

  private View view7f08020b;

  private View view7f080616;

  public GlobalPayTypeActivity_ViewBinding(GlobalPayTypeActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalPayTypeActivity_ViewBinding(final GlobalPayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // No activity field holds this view. It is looked up only to attach the listener, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'onViewClicked'");
    view7f08020b = view;
    // All four listeners call the same onViewClicked(View), so the activity must branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'onViewClicked'");
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view7f080616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalPayTypeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.ivWx = null;
    target.ivZfb = null;

    // Each anonymous listener holds the target, so the listeners are removed before the references
    // are dropped.
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f080616.setOnClickListener(null);
    view7f080616 = null;
  }
}
