/*
 * Connects UpdataSuccessActivity to its layout. The constructor looks up rvRecommend and attaches
 * debounced click listeners on the shop-home and back views, which forward to onViewClicked. It
 * keeps those two views so unbind can detach them. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UpdataSuccessActivity_ViewBinding implements Unbinder {
  private UpdataSuccessActivity target;

  /**
   * Holds the tv_shop_home view so unbind can remove its listener. The next field does the same
   * for ll_back.
   */
  private View view2131297948;

  private View view2131296938;

  @UiThread
  public UpdataSuccessActivity_ViewBinding(UpdataSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataSuccessActivity_ViewBinding(final UpdataSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_home, "method 'onViewClicked'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296938 = view;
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
    UpdataSuccessActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind fail fast instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;

    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
