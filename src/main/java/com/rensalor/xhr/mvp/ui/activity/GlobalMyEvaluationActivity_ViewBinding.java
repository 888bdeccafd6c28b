/*
 * Connects a GlobalMyEvaluationActivity to its layout. The constructor looks up four required
 * views under a root view, stores them in the activity's fields and routes taps on ll_left_click
 * to onViewClicked(). unbind() undoes all of it. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalMyEvaluationActivity_ViewBinding implements Unbinder {
  private GlobalMyEvaluationActivity target;

  /**
   * Holds the ll_left_click view so unbind() can detach its listener after the activity's own
   * field has been nulled.
   */
  private View view7f0902eb;

  public GlobalMyEvaluationActivity_ViewBinding(GlobalMyEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalMyEvaluationActivity_ViewBinding(final GlobalMyEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once and then cast. A missing
    // or wrongly typed view throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GlobalMyEvaluationActivity target = this.target;
    // Clearing target first makes a second unbind() call throw here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.layoutNoHttp = null;

    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
