/*
 * Connects TheOrderDetailsActivity's view fields to views found by id under one root view, and
 * routes taps on six views to the activity's onViewClicked. The constructor writes straight into
 * the target's fields, so it needs the activity's layout already inflated. It also keeps its own
 * reference to each clicked view, so unbind can remove the listeners after the target's fields are
 * cleared. Two of those views, tv_service and iv_service, have no field on the target and are
 * reached only through these saved references.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

/**
 * Binds TheOrderDetailsActivity's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class TheOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a null value is how a repeated unbind is detected.
   */
  private TheOrderDetailsActivity target;

  /**
   * Each view-prefixed field holds one clicked view so unbind can clear its listener.
   */
  private View viewTvControlLeft;

  private View viewTvControlRight;

  private View viewLlLeftClick;

  private View viewTvCopy;

  private View viewTvService;

  private View viewIvService;

  @UiThread
  public TheOrderDetailsActivity_ViewBinding(TheOrderDetailsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the single-argument constructor passes the window's
   * decor view.
   */
  @UiThread
  public TheOrderDetailsActivity_ViewBinding(final TheOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between the untyped lookup and the typed cast.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTagInfor = Utils.findRequiredViewAsType(source, R.id.tv_tag_infor, "field 'tvTagInfor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAmountTo = Utils.findRequiredViewAsType(source, R.id.tv_amount_to, "field 'tvAmountTo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_payment, "field 'tvModeOfPayment'", TextView.class);
    target.tvTimeOfDelivery = Utils.findRequiredViewAsType(source, R.id.tv_time_of_delivery, "field 'tvTimeOfDelivery'", TextView.class);
    target.tvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field 'tvSubmissionTime'", TextView.class);
    // Clickable views are found untyped first and then checked by castView. The description names
    // both the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_control_left, "field 'tvControlLeft' and method 'onViewClicked'");
    target.tvControlLeft = Utils.castView(view, R.id.tv_control_left, "field 'tvControlLeft'", TextView.class);
    viewTvControlLeft = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the tapped view as the argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_right, "field 'tvControlRight' and method 'onViewClicked'");
    target.tvControlRight = Utils.castView(view, R.id.tv_control_right, "field 'tvControlRight'", TextView.class);
    viewTvControlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    viewLlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's iv_bg must be an AutoScaleWidthImageView or a subclass, or the typed lookup
    // throws.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AutoScaleWidthImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // Only a click handler is bound for tv_service; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_service, iv_service is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    viewIvService = view;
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
    TheOrderDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first makes any later unbind hit the check above.
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer holds these views after
    // unbind.
    target.tvName = null;
    target.tvAddress = null;
    target.tvTag = null;
    target.tvTagInfor = null;
    target.recyclerView = null;
    target.tvAmountTo = null;
    target.tvDiscount = null;
    target.tvFreight = null;
    target.tvMoney = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvModeOfPayment = null;
    target.tvTimeOfDelivery = null;
    target.tvSubmissionTime = null;
    target.tvControlLeft = null;
    target.tvControlRight = null;
    target.llLeftClick = null;
    target.ivBg = null;
    target.tvCopy = null;
    target.ivTag = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewTvControlLeft.setOnClickListener(null);
    viewTvControlLeft = null;
    viewTvControlRight.setOnClickListener(null);
    viewTvControlRight = null;
    viewLlLeftClick.setOnClickListener(null);
    viewLlLeftClick = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewIvService.setOnClickListener(null);
    // All six saved views are released, so the binding holds no views either.
    viewIvService = null;
  }
}
