/*
 * Connects GroupBookingInforActivity's annotated fields and click handler to views in a layout,
 * and clears them again on unbind. The constructor looks up every view by id and throws when a
 * required view is missing or has the wrong type. Clicks on the confirm and back views go through
 * debouncing listeners to onViewClicked. References to those two views are kept so unbind can
 * detach their listeners; a second unbind throws because target is already null.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.rensalor.xhr.R;

public class GroupBookingInforActivity_ViewBinding implements Unbinder {
  private GroupBookingInforActivity target;

  private View tvConfirmView;

  private View llBackClickView;

  @UiThread
  public GroupBookingInforActivity_ViewBinding(GroupBookingInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingInforActivity_ViewBinding(final GroupBookingInforActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    // The confirm view is both a field and a click source, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open checkout or the share
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingInforActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the activity's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSum = null;
    target.tvInfor = null;
    target.tvTime = null;
    target.rvUser = null;
    target.tvConfirm = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsSum = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.countDownView = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
