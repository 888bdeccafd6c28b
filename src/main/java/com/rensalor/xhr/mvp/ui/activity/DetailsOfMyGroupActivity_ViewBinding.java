/*
 * Connects DetailsOfMyGroupActivity's annotated fields to the views in its layout and sends clicks
 * on the back, cancel and share views to onViewClicked. The one-argument constructor searches the
 * activity's decor view; the two-argument one searches any given root. Those three click views are
 * also kept in fields so that unbind can detach their listeners. unbind sets every bound field to
 * null and can run only once per binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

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

public class DetailsOfMyGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private DetailsOfMyGroupActivity target;

  /**
   * These three view fields exist only so that unbind can remove their click listeners.
   */
  private View llBackClickView;

  private View tvOriginalPriceView;

  private View tvSubmitView;

  public DetailsOfMyGroupActivity_ViewBinding(DetailsOfMyGroupActivity target) {
    // The decor view is the window's root, so every ID in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsOfMyGroupActivity_ViewBinding(final DetailsOfMyGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing. The description names both the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    // castView fails with the field name if the layout uses a different view class.
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs. The
    // activity's @SingleClick adds its own 800 ms filter on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for fields without a
    // click handler.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvPinStatus = Utils.findRequiredViewAsType(source, R.id.tv_pin_status, "field 'tvPinStatus'", TextView.class);
    // line and viewSign are typed as plain View, so no cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountdownView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.clPin = Utils.findRequiredViewAsType(source, R.id.cl_pin, "field 'clPin'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    // Clicks on tvOriginalPrice reach the cancel-order branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice' and method 'onViewClicked'");
    target.tvOriginalPrice = Utils.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    tvOriginalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettleTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_settle_total_price, "field 'tvSettleTotalPrice'", TextView.class);
    target.tvSettleFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_settle_freight_price, "field 'tvSettleFreightPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clicks on tvSubmit reach the branch that opens the share dialog.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvPatternOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_pattern_of_payment, "field 'tvPatternOfPayment'", TextView.class);
    target.tvEstablish = Utils.findRequiredViewAsType(source, R.id.tv_establish, "field 'tvEstablish'", TextView.class);
    target.tvTimeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_time_of_payment, "field 'tvTimeOfPayment'", TextView.class);
    // clShare is bound last; initData later sets its visibility from the Intent flag.
    target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'clShare'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DetailsOfMyGroupActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, while the local copy is still used to null out the
    // fields.
    this.target = null;

    // Once each field is set to null, the activity no longer holds references to views from this
    // layout.
    target.llBackClick = null;
    target.titleName = null;
    target.tvPinStatus = null;
    target.line = null;
    target.ivAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.clAddress = null;
    target.llAddress = null;
    target.viewSign = null;
    target.tvSign = null;
    target.tvCount = null;
    target.countDownView = null;
    target.rvUser = null;
    target.clPin = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSpecification = null;
    target.tvNumber = null;
    target.tvTag = null;
    target.tvJf = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvSettleTotalPrice = null;
    target.tvSettleFreightPrice = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.tvOrder = null;
    target.tvPatternOfPayment = null;
    target.tvEstablish = null;
    target.tvTimeOfPayment = null;
    target.clShare = null;

    // With their listeners detached, these views no longer call back into the activity, and their
    // references are dropped too.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvOriginalPriceView.setOnClickListener(null);
    tvOriginalPriceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
