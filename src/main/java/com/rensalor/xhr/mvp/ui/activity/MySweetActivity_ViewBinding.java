/*
 * Binds MySweetActivity's layout: five views are stored into the activity's fields, and five other
 * clickable views get listeners that forward to onViewClicked. All lookups happen in the
 * constructor and throw if an id is missing or has the wrong type. unbind nulls those fields and
 * removes the listeners, and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewsPager;
import com.rensalor.xhr.widget.ImageCountView;

public class MySweetActivity_ViewBinding implements Unbinder {
  private MySweetActivity target;

  /**
   * The five viewNN fields reference the click-only views, none of which is stored on the
   * activity; they are kept only so unbind can detach them.
   */
  private View view111;

  private View view97;

  private View view104;

  private View view151;

  private View view152;

  @UiThread
  public MySweetActivity_ViewBinding(MySweetActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySweetActivity_ViewBinding(final MySweetActivity target, View source) {
    this.target = target;

    View view;
    target.sweet = Utils.findRequiredViewAsType(source, R.id.sweet, "field 'sweet'", TextView.class);
    // The field is named viewPager but is looked up by viewPager_message, and it must be a
    // CustomViewsPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_message, "field 'viewPager'", CustomViewsPager.class);
    target.sl_message = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'sl_message'", SlidingTabLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    // Every click listener here calls the same onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    view111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed, "method 'onViewClicked'");
    view97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    view104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
    view151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sweet_soup, "method 'onViewClicked'");
    view152 = view;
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
    MySweetActivity target = this.target;
    // Nulling target first makes any second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sweet = null;
    target.viewPager = null;
    target.sl_message = null;
    target.vpAd = null;
    target.splashIndicator = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view111.setOnClickListener(null);
    view111 = null;
    view97.setOnClickListener(null);
    view97 = null;
    view104.setOnClickListener(null);
    view104 = null;
    view151.setOnClickListener(null);
    view151 = null;
    view152.setOnClickListener(null);
    view152 = null;
  }
}
