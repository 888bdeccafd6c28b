/*
 * Fills the WeChat-business screen's fields with views found by id in a source view. The left back
 * control, which has no field, is hooked to the activity's onViewClicked(View), where its id
 * closes the screen. unbind() clears every field and that one listener, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoHeightViewPager;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

public class WechatBusinessActivity_ViewBinding implements Unbinder {
  private WechatBusinessActivity target;

  /**
   * The only click target here; kept so unbind() can remove its listener.
   */
  private View view7f09005e;

  @UiThread
  public WechatBusinessActivity_ViewBinding(WechatBusinessActivity target) {
    // The decor view is the root of the activity's whole window, so the lookup covers the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBusinessActivity_ViewBinding(final WechatBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and checks the type, so the layout must contain every one of these
    // ids with a matching view class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AutoScaleWidthImageView.class);
    target.tv_period_of_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tv_period_of_validity'", TextView.class);
    target.tv_nowOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_nowOrderNumber, "field 'tv_nowOrderNumber'", TextView.class);
    target.tv_nowOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_nowOrderMoney, "field 'tv_nowOrderMoney'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
    // Looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "method 'onViewClicked'");
    view7f09005e = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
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
    WechatBusinessActivity target = this.target;
    // target is nulled by the first call, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tv_period_of_validity = null;
    target.tv_nowOrderNumber = null;
    target.tv_nowOrderMoney = null;
    target.tv_explain = null;
    target.webView = null;
    target.slidingTabLayout = null;
    target.scrollView = null;
    target.viewPager = null;

    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
