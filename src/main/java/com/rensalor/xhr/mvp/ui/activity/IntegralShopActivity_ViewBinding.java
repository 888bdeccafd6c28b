/*
 * Wires IntegralShopActivity's view fields and click handling to the views found under a given
 * root view, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. Six of those views also get a
 * debouncing click listener that forwards to the activity's single onViewClicked method, so that
 * method has to tell the clicks apart by the view it receives. The six clickable views are also
 * kept in this object's own fields so unbind can later detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewsPager;
import com.rensalor.xhr.widget.ImageCountView;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private  IntegralShopActivity target;

  /**
   * The clickable views are held here as well as on the activity, so unbind can still reach them
   * after clearing the activity's fields and can remove their listeners.
   */
  private View view2131296939;

  private View view2131297052;

  private View view2131296988;

  private View view2131296989;

  private View view2131296990;

  private View view2131296870;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or every required lookup fails.
   */
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing under
    // source or the view has the wrong type. Binding then stops at the first failure and the later
    // fields stay unset.
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cust_vp, "field 'viewPager'", CustomViewsPager.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    // The description names both the field and the method because this one view serves as both;
    // the string is only used in the exception message.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind replaces
    // the listener with null. DebouncingOnClickListener drops a further click that arrives before
    // the previous one has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRightClick and flTag are bound as fields only; no listener is attached to either of them
    // here.
    target.llRightClick = Utils.findRequiredViewAsType(source, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHot1 = Utils.findRequiredViewAsType(source, R.id.iv_hot1, "field 'ivHot1'", ImageView.class);
    target.tvHot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot1, "field 'tvHot1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot1, "field 'llHot1' and method 'onViewClicked'");
    target.llHot1 = Utils.castView(view, R.id.ll_hot1, "field 'llHot1'", LinearLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHot2 = Utils.findRequiredViewAsType(source, R.id.iv_hot2, "field 'ivHot2'", ImageView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot2, "field 'tvHot2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot2, "field 'llHot2' and method 'onViewClicked'");
    target.llHot2 = Utils.castView(view, R.id.ll_hot2, "field 'llHot2'", LinearLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHot3 = Utils.findRequiredViewAsType(source, R.id.iv_hot3, "field 'ivHot3'", ImageView.class);
    target.tvHot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot3, "field 'tvHot3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot3, "field 'llHot3' and method 'onViewClicked'");
    target.llHot3 = Utils.castView(view, R.id.ll_hot3, "field 'llHot3'", LinearLayout.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_scroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'my_scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and the clearing below work on the same
    // value.
    IntegralShopActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object
    // outlives its window.
    target.tabCourse = null;
    target.viewPager = null;
    target.vpAd = null;
    target.splashIndicator = null;
    target.llBackClick = null;
    target.llRightClick = null;
    target.flTag = null;
    target.llSearch = null;
    target.ivHot1 = null;
    target.tvHot1 = null;
    target.llHot1 = null;
    target.ivHot2 = null;
    target.tvHot2 = null;
    target.llHot2 = null;
    target.ivHot3 = null;
    target.tvHot3 = null;
    target.llHot3 = null;
    target.tvTitle = null;
    target.ivShopCar = null;
    target.my_scroll = null;

    // Removing the listeners drops the anonymous listeners' references to the activity; this
    // object then forgets each view as well.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
