/*
 * Connects a GlobalPayBillActivity to its layout. It finds the four text and list views that the
 * activity fills in, and routes taps on four more views to the single onViewClicked(View) method,
 * which tells them apart by id. Each clickable view is kept in its own field so unbind() can
 * detach its listener. unbind() then clears the activity's fields and throws if called a second
 * time.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalPayBillActivity_ViewBinding implements Unbinder {
  private GlobalPayBillActivity target;

  /**
   * This field and the next three hold tv_shop_home, ll_back, tv_pay_bill and tv_more_recommend in
   * that order. They are kept only so their listeners can be cleared.
   */
  private View view7f09069c;

  private View view7f0902aa;

  private View view7f090649;

  private View view7f09061a;

  public GlobalPayBillActivity_ViewBinding(GlobalPayBillActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalPayBillActivity_ViewBinding(final GlobalPayBillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCurrentGrowth = Utils.findRequiredViewAsType(source, R.id.tv_current_growth, "field 'tvCurrentGrowth'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // These views are found only as click sources and are not stored in the activity. The clicked
    // view p0 is passed on so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_shop_home, "method 'onViewClicked'");
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_bill, "method 'onViewClicked'");
    view7f090649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "method 'onViewClicked'");
    view7f09061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalPayBillActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCurrentGrowth = null;
    target.tvNextLevel = null;
    target.rvRecommend = null;

    // Removing the listeners means the views no longer hold callbacks that reference the activity.
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090649.setOnClickListener(null);
    view7f090649 = null;
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
  }
}
