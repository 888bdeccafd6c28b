/*
 * Connects PayBillActivity to its layout. The constructor looks up four required views and stores
 * them in the activity's fields, then attaches debounced click listeners to four more views, each
 * forwarding to onViewClicked. unbind reverses this by clearing the fields and the listeners so
 * the activity can be released, and it may run once only.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PayBillActivity_ViewBinding implements Unbinder {
  private PayBillActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View view2131297948;

  private View view2131296938;

  private View view2131297865;

  private View view2131297818;

  public PayBillActivity_ViewBinding(PayBillActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayBillActivity_ViewBinding(final PayBillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the string names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCurrentGrowth = Utils.findRequiredViewAsType(source, R.id.tv_current_growth, "field 'tvCurrentGrowth'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // view is reused for each clickable view, so its value is saved to a field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_shop_home, "method 'onViewClicked'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_bill, "method 'onViewClicked'");
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "method 'onViewClicked'");
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBillActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCurrentGrowth = null;
    target.tvNextLevel = null;
    target.rvRecommend = null;

    // Detaching each listener drops its reference to target, which would otherwise keep the
    // activity reachable from its views.
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
  }
}
