/*
 * Finds the search screen's views under a root view and stores them in the activity's fields. It
 * sends ll_back and tv_search taps to onViewClicked(View). The two saved view references let
 * unbind() detach those listeners after the activity's fields are cleared.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;

/**
 * Binds the dynamic search screen's keyword, tabs, pager and back button. unbind() releases them.
 */
public class DynamicSearchActivity_ViewBinding implements Unbinder {
  private DynamicSearchActivity target;

  private View llBackView;

  private View tvSearchView;

  @UiThread
  public DynamicSearchActivity_ViewBinding(DynamicSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicSearchActivity_ViewBinding(final DynamicSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type. The quoted text names
    // the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search is looked up once and then cast, so the same view both fills tvSearch and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicSearchActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.vp = null;
    target.tvSearch = null;

    // Clearing the listener drops the anonymous handler's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
