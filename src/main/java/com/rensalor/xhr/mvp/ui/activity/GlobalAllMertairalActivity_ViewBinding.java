/*
 * Looks up the material-list activity's views by id under a root view and assigns them to its
 * fields. Only the back row gets a listener: a debounced click that calls onViewClicked(), which
 * finishes the activity. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the four fields, removes that listener, and throws if called a second time because
 * target is cleared first.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalAllMertairalActivity_ViewBinding implements Unbinder {
  private GlobalAllMertairalActivity target;

  /**
   * This is the only view with a listener, kept so that unbind can remove it.
   */
  private View view2131296938;

  public GlobalAllMertairalActivity_ViewBinding(GlobalAllMertairalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalAllMertairalActivity_ViewBinding(final GlobalAllMertairalActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
    target.small_layout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'small_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rlV = Utils.findRequiredViewAsType(source, R.id.rl_v, "field 'rlV'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GlobalAllMertairalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComment = null;
    target.small_layout = null;
    target.llBack = null;
    target.rlV = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
