/*
 * Connects MyFriendActivity to its layout. Each view field is found by id and type-checked, and
 * the back row's click is sent to onViewClicked. unbind clears every field and the listener, and
 * can run only once per binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  private View llBackClickView;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if ll_back_click is absent, and keeps the view so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not called many times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails if the id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMyReferences = Utils.findRequiredViewAsType(source, R.id.rv_my_references, "field 'rvMyReferences'", RecyclerView.class);
    target.rvMyRecommendOthers = Utils.findRequiredViewAsType(source, R.id.rv_my_recommend_others, "field 'rvMyRecommendOthers'", RecyclerView.class);
    target.llMyReferences = Utils.findRequiredViewAsType(source, R.id.ll_my_references, "field 'llMyReferences'", LinearLayout.class);
    target.llMyRecommendOthers = Utils.findRequiredViewAsType(source, R.id.ll_my_recommend_others, "field 'llMyRecommendOthers'", LinearLayout.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // Cleared target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.rvMyReferences = null;
    target.rvMyRecommendOthers = null;
    target.llMyReferences = null;
    target.llMyRecommendOthers = null;
    target.smallLayout = null;
    target.layoutNoHttp = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
