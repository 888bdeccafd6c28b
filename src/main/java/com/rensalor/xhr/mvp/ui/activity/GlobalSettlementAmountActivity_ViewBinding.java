/*
 * Finds the global settlement screen's views under a root view and stores them in the activity's
 * fields. These cover the address block, goods row, price rows, agreement checkbox and submit
 * button. Five views send taps to onViewClicked(View): ll_pay, tv_submit, iv_agreement,
 * ll_back_click and cl_address. unbind() nulls every field it assigned, then uses the five saved
 * views to remove their listeners.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.NoScrollListView;

/**
 * Binds GlobalSettlementAmountActivity's views and sends taps on its clickable views to
 * onViewClicked; unbind undoes all of it.
 */
public class GlobalSettlementAmountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then marks the binding as released.
   */
  private GlobalSettlementAmountActivity target;

  /**
   * Saved click views. llPay, tvSubmit and iv_agreement also live in the activity's fields.
   * ll_back_click and cl_address do not, so these saved references are the only way to reach them
   * in unbind().
   */
  private View viewTvSubmit;

  private View viewLlPay;

  private View viewLlBackClick;

  private View viewClAddress;

  private View viewIvAgreement;

  @UiThread
  public GlobalSettlementAmountActivity_ViewBinding(GlobalSettlementAmountActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSettlementAmountActivity_ViewBinding(final GlobalSettlementAmountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
    // Address-block views. Any one missing from the layout stops binding with an exception.
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looked up once as a View and then cast, so the same object fills llPay and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout element must be the app's NoScrollListView, or the type check throws.
    target.noScollList = Utils.findRequiredViewAsType(source, R.id.no_scoll_list, "field 'noScollList'", NoScrollListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'iv_agreement' and method 'onViewClicked'");
    target.iv_agreement = Utils.castView(view, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
    viewIvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_goods_one must be an androidx ConstraintLayout in the layout.
    target.llGoodsOne = Utils.findRequiredViewAsType(source, R.id.ll_goods_one, "field 'llGoodsOne'", ConstraintLayout.class);
    // Price-breakdown views: freight, total, tariff, settled total and discount.
    target.tv_settle_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_freight_price, "field 'tv_settle_freight_price'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_tariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tv_tariff'", TextView.class);
    target.tv_settle_total_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_total_price, "field 'tv_settle_total_price'", TextView.class);
    target.tv_settle_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_discount_price, "field 'tv_settle_discount_price'", TextView.class);
    // Bound only for its click. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    viewLlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onViewClicked'");
    viewClAddress = view;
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
    GlobalSettlementAmountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 24 fields assigned in the constructor. A binding added there needs a matching
    // null here.
    target.tv_no_address = null;
    target.iv_address = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvNumber = null;
    target.tvSpecification = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llPay = null;
    target.noScollList = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.ivImage = null;
    target.tv_agreement = null;
    target.iv_agreement = null;
    target.llGoodsOne = null;
    target.tv_settle_freight_price = null;
    target.tv_total_price = null;
    target.tv_tariff = null;
    target.tv_settle_total_price = null;
    target.tv_settle_discount_price = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewTvSubmit.setOnClickListener(null);
    // Nulling the saved view ends this object's hold on it. A second unbind() never gets this far
    // because of the target check above.
    viewTvSubmit = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewLlBackClick.setOnClickListener(null);
    viewLlBackClick = null;
    viewClAddress.setOnClickListener(null);
    viewClAddress = null;
    viewIvAgreement.setOnClickListener(null);
    viewIvAgreement = null;
  }
}
