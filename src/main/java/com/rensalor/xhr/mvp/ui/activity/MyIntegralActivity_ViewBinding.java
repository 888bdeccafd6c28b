/*
 * Binds MyIntegralActivity's view fields to views found by id under a source view, and sends
 * clicks from six views to onViewClicked through DebouncingOnClickListener. The constructor needs
 * the activity's layout to exist already, because every lookup is a required one and fails on a
 * missing id. unbind reverses the work: it nulls each field set here and detaches each click
 * listener. It can run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewsPager;
import com.rensalor.xhr.widget.ImageCountView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MyIntegralActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach them.
   */
  private View view2131297803;
  private View view2131297049;
  private View view2131296593;
  private View view2131296939;
  private View view2131296977;
  private View view2131297066;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the field's type. The quoted text names the
    // field in the error raised when the view is missing or of the wrong type.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.lx_day = Utils.findRequiredViewAsType(source, R.id.lx_day, "field 'lx_day'", TextView.class);
    target.day1_layout = Utils.findRequiredViewAsType(source, R.id.day1_layout, "field 'day1_layout'", RelativeLayout.class);
    target.day2_layout = Utils.findRequiredViewAsType(source, R.id.day2_layout, "field 'day2_layout'", RelativeLayout.class);
    target.day3_layout = Utils.findRequiredViewAsType(source, R.id.day3_layout, "field 'day3_layout'", RelativeLayout.class);
    target.day4_layout = Utils.findRequiredViewAsType(source, R.id.day4_layout, "field 'day4_layout'", RelativeLayout.class);
    target.day5_layout = Utils.findRequiredViewAsType(source, R.id.day5_layout, "field 'day5_layout'", RelativeLayout.class);
    target.day6_layout = Utils.findRequiredViewAsType(source, R.id.day6_layout, "field 'day6_layout'", RelativeLayout.class);
    target.day7_layout = Utils.findRequiredViewAsType(source, R.id.day7_layout, "field 'day7_layout'", RelativeLayout.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    // tv_mark is both a field and a click source, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tv_mark' and method 'onViewClicked'");
    target.tv_mark = Utils.castView(view, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names differ from the ids here: viewPager is bound to viewPager_message and vpAd
    // to vp_ad.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_message, "field 'viewPager'", CustomViewsPager.class);
    target.sl_message = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'sl_message'", SlidingTabLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are not stored as fields; they only send their clicks to onViewClicked,
    // which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sweet_soup, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call finds it null and throws IllegalStateException instead
   * of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.point = null;
    target.day = null;
    target.lx_day = null;
    target.day1_layout = null;
    target.day2_layout = null;
    target.day3_layout = null;
    target.day4_layout = null;
    target.day5_layout = null;
    target.day6_layout = null;
    target.day7_layout = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.tv_mark = null;
    target.viewPager = null;
    target.sl_message = null;
    target.vpAd = null;
    target.splashIndicator = null;

    // Removing the listeners frees the anonymous listeners, each of which refers to target, from
    // the views.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
