/*
 * Connects RecommendFragment's views from its layout by id, filling rv_waterfall from rl_list and
 * also smallLayout and tvSearch, and routes tvSearch clicks through a debouncing listener to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvSearchClickView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.rv_waterfall = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rv_waterfall'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_waterfall = null;
    target.smallLayout = null;
    target.tvSearch = null;

    // Removing the listener stops the search view from calling into the fragment after unbinding.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
