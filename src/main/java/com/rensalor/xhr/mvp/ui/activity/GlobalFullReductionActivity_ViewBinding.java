/*
 * Connects GlobalFullReductionActivity's view fields, sort-tab list and click handler to the views
 * in its layout. Views are looked up under a given root, or under the window's decor view, and
 * assigned directly into the activity's package-visible fields. unbind later clears those fields,
 * detaches both click listeners and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalFullReductionActivity_ViewBinding implements Unbinder {
  private GlobalFullReductionActivity target;

  private View backView;

  private View changeTypeView;

  @UiThread
  public GlobalFullReductionActivity_ViewBinding(GlobalFullReductionActivity target) {
    // Searches from the whole window, so the bound views must already be in the activity's content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalFullReductionActivity_ViewBinding(final GlobalFullReductionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.rl_falls = Utils.findRequiredViewAsType(source, R.id.rl_falls, "field 'rl_falls'", RecyclerView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_goodFilter = Utils.findRequiredViewAsType(source, R.id.good_filter, "field 'tv_goodFilter'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    // Back and the layout toggle both go to the activity's single onClick, which switches on the
    // view id. DebouncingOnClickListener ignores further clicks until the main thread has handled
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_type, "method 'onClick'");
    changeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The list keeps tv_order01 to tv_order04 in this order, which is the index selectTab relies
    // on.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_order01, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order02, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order03, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order04, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalFullReductionActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_falls = null;
    target.rv_recycler = null;
    target.refreshLayout = null;
    target.tv_goodFilter = null;
    target.tv_use_time = null;
    target.et_search = null;
    target.textViewList = null;

    // The listeners are detached so that these views no longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    changeTypeView.setOnClickListener(null);
    changeTypeView = null;
  }
}
