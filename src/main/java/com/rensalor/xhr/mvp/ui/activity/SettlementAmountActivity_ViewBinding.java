/*
 * Looks up SettlementAmountActivity's views under a root view and attaches debouncing listeners to
 * four of them: cl_address, ll_pay, ll_back_click and tv_submit. All four listeners forward the
 * tapped view to target.onViewClicked. Those four are also kept in private fields so unbind can
 * remove their listeners. The other views, including viewSign and lineView fetched with no type
 * check, are only assigned and later nulled. Binding is marked for the UI thread, and unbind may
 * run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.NoScrollListView;

/**
 * Binds SettlementAmountActivity's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class SettlementAmountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what unbind checks to refuse a second call.
   */
  private SettlementAmountActivity target;
  /**
   * The four view fields are used only to remove the listeners in unbind.
   */
  private View viewClAddress;
  private View viewLlPay;
  private View viewTvSubmit;
  private View viewLlBackClick;

  /**
   * Form for use from an Activity: the lookups search the whole window.
   */
  @UiThread
  public SettlementAmountActivity_ViewBinding(SettlementAmountActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments run in the order written. If any id is missing or has the wrong class, an
   * exception stops the constructor, and the later fields and listeners stay unset.
   */
  @UiThread
  public SettlementAmountActivity_ViewBinding(final SettlementAmountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'cl_address' and method 'onViewClicked'");
    // Cast after the lookup so the same view goes both into the target's ConstraintLayout field
    // and into viewClAddress.
    target.cl_address = Utils.castView(view, R.id.cl_address, "field 'cl_address'", ConstraintLayout.class);
    viewClAddress = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so onViewClicked must switch on its id to
        // tell the four apart.
        target.onViewClicked(p0);
      }
    });
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.llGoodsOne = Utils.findRequiredViewAsType(source, R.id.ll_goods_one, "field 'llGoodsOne'", ConstraintLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.cl_pin = Utils.findRequiredViewAsType(source, R.id.cl_pin, "field 'cl_pin'", ConstraintLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountdownView.class);
    target.tv_pin_status = Utils.findRequiredViewAsType(source, R.id.tv_pin_status, "field 'tv_pin_status'", TextView.class);
    // Fetched with no type, because the target field is a plain View. Any view class with this id
    // is accepted.
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Like viewSign, this lookup has no type, so any view class with this id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // ll_pay is both a field and a tap target, bound the same way as cl_address.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewLlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Requires this id to be a NoScrollListView; a view of any other class at this id fails the
    // type check.
    target.noScollList = Utils.findRequiredViewAsType(source, R.id.no_scoll_list, "field 'noScollList'", NoScrollListView.class);
    target.llSuiPrice = Utils.findRequiredViewAsType(source, R.id.ll_sui_price, "field 'llSuiPrice'", LinearLayout.class);
    target.tvSuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_sui_price, "field 'tvSuiPrice'", TextView.class);
    target.tv_settle_total_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_total_price, "field 'tv_settle_total_price'", TextView.class);
    target.tv_settle_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_freight_price, "field 'tv_settle_freight_price'", TextView.class);
    target.tv_settle_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_settle_discount_price, "field 'tv_settle_discount_price'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    // Bound last, so its listener is attached only if every earlier lookup succeeded.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    SettlementAmountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // keeps no view references after unbind.
    target.cl_address = null;
    target.ll_address = null;
    target.ivAddress = null;
    target.llGoodsOne = null;
    target.tv_count = null;
    target.cl_pin = null;
    target.tvTag = null;
    target.rvUser = null;
    target.countDownView = null;
    target.tv_pin_status = null;
    target.viewSign = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSpecification = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvNumber = null;
    target.lineView = null;
    target.llPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llBackClick = null;
    target.titleName = null;
    target.noScollList = null;
    target.llSuiPrice = null;
    target.tvSuiPrice = null;
    target.tv_settle_total_price = null;
    target.tv_settle_freight_price = null;
    target.tv_settle_discount_price = null;
    target.tvMoney = null;
    target.tv_no_address = null;
    target.ivTag = null;
    target.tvSign = null;
    target.tvJf = null;
    target.tvSubmit = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewClAddress.setOnClickListener(null);
    // Each saved view is nulled right after its listener is removed.
    viewClAddress = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // Listeners are removed in a different order from the one they were bound in. All four are
    // cleared either way.
    viewLlBackClick.setOnClickListener(null);
    viewLlBackClick = null;
  }
}
