package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds SettlementAmountActivity's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class SettlementAmountActivity_ViewBinding implements Unbinder {
  private SettlementAmountActivity target;

  private View viewClAddress;

  private View viewLlPay;

  private View viewTvSubmit;

  private View viewLlBackClick;

  @UiThread
  public SettlementAmountActivity_ViewBinding(SettlementAmountActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementAmountActivity_ViewBinding(final SettlementAmountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onViewClicked'");
    viewClAddress = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    viewLlBackClick = view;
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
    SettlementAmountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewClAddress.setOnClickListener(null);
    viewClAddress = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlBackClick.setOnClickListener(null);
    viewLlBackClick = null;
  }
}
