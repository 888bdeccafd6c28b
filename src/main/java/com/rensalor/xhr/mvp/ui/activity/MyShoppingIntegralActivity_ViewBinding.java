/*
 * Binds MyShoppingIntegralActivity's layout to its view fields and routes five clickable views to
 * its single onViewClicked handler. The constructor does every lookup at once: each id must be
 * present in the source view with the expected type, and the quoted description is what Utils puts
 * in the error when it is not. unbind reverses the binding by nulling the activity's fields and
 * detaching the listeners held in the viewNN fields. It may run only once after the constructor,
 * because a second call finds target already null and throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ImageCountView;

public class MyShoppingIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is also how it detects a
   * repeated unbind.
   */
  private MyShoppingIntegralActivity target;

  /**
   * These viewNN fields hold the clickable views only so that unbind can remove their listeners
   * later; the number in each name plays no part in the logic.
   */
  private View view91;

  private View view169;

  private View view93;

  private View view174;

  private View view178;

  @UiThread
  public MyShoppingIntegralActivity_ViewBinding(MyShoppingIntegralActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShoppingIntegralActivity_ViewBinding(final MyShoppingIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager, so a
    // layout change that renames or retypes a view breaks binding immediately instead of leaving a
    // null field.
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    // ivPop is both a field and a click target, so the view is looked up once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_pop, "field 'ivPop' and method 'onViewClicked'");
    target.ivPop = Utils.castView(view, R.id.iv_pop, "field 'ivPop'", ImageView.class);
    view91 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one and
    // passes the rest to doClick. All five listeners call the same onViewClicked, so the handler
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_point_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_point_detail_title, "field 'tv_point_detail_title'", TextView.class);
    target.tv_point_detail_des = Utils.findRequiredViewAsType(source, R.id.tv_point_detail_des, "field 'tv_point_detail_des'", TextView.class);
    target.tv_point_detail_ex_num = Utils.findRequiredViewAsType(source, R.id.tv_point_detail_ex_num, "field 'tv_point_detail_ex_num'", TextView.class);
    target.tv_ty_count = Utils.findRequiredViewAsType(source, R.id.tv_ty_count, "field 'tv_ty_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlTitleView = Utils.findRequiredViewAsType(source, R.id.tl_title_view, "field 'tlTitleView'", RelativeLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.celebrityBinding = Utils.findRequiredViewAsType(source, R.id.celebrity_binding, "field 'celebrityBinding'", TextView.class);
    target.llUpDateClick = Utils.findRequiredViewAsType(source, R.id.ll_up_date_click, "field 'llUpDateClick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcar, "field 'tvAddShoppingcar' and method 'onViewClicked'");
    target.tvAddShoppingcar = Utils.castView(view, R.id.tv_add_shoppingcar, "field 'tvAddShoppingcar'", TextView.class);
    view93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLastDanwei = Utils.findRequiredViewAsType(source, R.id.tv_last_danwei, "field 'tvLastDanwei'", TextView.class);
    target.tvDanwei1 = Utils.findRequiredViewAsType(source, R.id.tv_danwei1, "field 'tvDanwei1'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvDanwei2 = Utils.findRequiredViewAsType(source, R.id.tv_danwei2, "field 'tvDanwei2'", TextView.class);
    target.web_point_detail_iamge = Utils.findRequiredViewAsType(source, R.id.web_point_detail_iamge, "field 'web_point_detail_iamge'", WebView.class);
    target.web_point_detail_good = Utils.findRequiredViewAsType(source, R.id.web_point_detail_good, "field 'web_point_detail_good'", WebView.class);
    // iv_share has no field on the activity; only its click is bound, and view178 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view178 = view;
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
    MyShoppingIntegralActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAd = null;
    target.splashIndicator = null;
    target.ivPop = null;
    target.tv_jifen = null;
    target.tv_point_detail_title = null;
    target.tv_point_detail_des = null;
    target.tv_point_detail_ex_num = null;
    target.tv_ty_count = null;
    target.llBack = null;
    target.tlTitleView = null;
    target.tvChoose = null;
    target.celebrityBinding = null;
    target.llUpDateClick = null;
    target.tvAddShoppingcar = null;
    target.tvChange = null;
    target.tvLastDanwei = null;
    target.tvDanwei1 = null;
    target.tvJine = null;
    target.tvDanwei2 = null;
    target.web_point_detail_iamge = null;
    target.web_point_detail_good = null;

    // Removing each listener releases the anonymous listener, which captures target, so the views
    // no longer keep the activity reachable.
    view91.setOnClickListener(null);
    view91 = null;
    view169.setOnClickListener(null);
    view169 = null;
    view93.setOnClickListener(null);
    view93 = null;
    view174.setOnClickListener(null);
    view174 = null;
    view178.setOnClickListener(null);
    view178 = null;
  }
}
