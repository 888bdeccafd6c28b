/*
 * ButterKnife binding for MalOlrdersFragment. It finds five required layouts, casts each to
 * LinearLayout, and gives each a debouncing click listener that calls onViewClicked with the
 * clicked view. Each view is also kept in its own private field so unbind can detach its listener
 * later. unbind clears the fragment's fields first, then removes the five listeners, and a second
 * call throws.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MalOlrdersFragment_ViewBinding implements Unbinder {
  private MalOlrdersFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the four fields below do the same for
   * their own layouts.
   */
  private View view2131297217;

  private View view2131297529;

  private View view2131298086;

  private View view2131297311;

  private View view2131297230;

  @UiThread
  public MalOlrdersFragment_ViewBinding(final MalOlrdersFragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup. findRequiredView fails if the id is missing
    // and castView fails if the view is not a LinearLayout. The same view is then stored in the
    // fragment, kept here, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.obligation_click, "field 'obligationClick' and method 'onViewClicked'");
    target.obligationClick = Utils.castView(view, R.id.obligation_click, "field 'obligationClick'", LinearLayout.class);
    view2131297217 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_send_the_goods_click, "field 'toSendTheGoodsClick' and method 'onViewClicked'");
    target.toSendTheGoodsClick = Utils.castView(view, R.id.to_send_the_goods_click, "field 'toSendTheGoodsClick'", LinearLayout.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_for_receiving_click, "field 'waitForReceivingClick' and method 'onViewClicked'");
    target.waitForReceivingClick = Utils.castView(view, R.id.wait_for_receiving_click, "field 'waitForReceivingClick'", LinearLayout.class);
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remain_to_be_evaluated_click, "field 'remainToBeEvaluatedClick' and method 'onViewClicked'");
    target.remainToBeEvaluatedClick = Utils.castView(view, R.id.remain_to_be_evaluated_click, "field 'remainToBeEvaluatedClick'", LinearLayout.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_aftersales_click, "field 'orderAftersalesClick' and method 'onViewClicked'");
    target.orderAftersalesClick = Utils.castView(view, R.id.order_aftersales_click, "field 'orderAftersalesClick'", LinearLayout.class);
    view2131297230 = view;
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
    MalOlrdersFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.obligationClick = null;
    target.toSendTheGoodsClick = null;
    target.waitForReceivingClick = null;
    target.remainToBeEvaluatedClick = null;
    target.orderAftersalesClick = null;

    // Each anonymous listener captures the fragment, so it is removed from its view and the view
    // reference is dropped.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
  }
}
