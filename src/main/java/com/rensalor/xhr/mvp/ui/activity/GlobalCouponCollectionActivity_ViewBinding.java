/*
 * Binds the coupon-collection screen's back button, list, empty-state layout and divider into a
 * GlobalCouponCollectionActivity. The back button gets a debounced listener that calls the
 * activity's no-argument onViewClicked. unbind nulls the fields and detaches that listener, and it
 * can run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalCouponCollectionActivity_ViewBinding implements Unbinder {
  private GlobalCouponCollectionActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296939;

  public GlobalCouponCollectionActivity_ViewBinding(GlobalCouponCollectionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalCouponCollectionActivity_ViewBinding(
      final GlobalCouponCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    // viewLine is kept as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    GlobalCouponCollectionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.layoutNoHttp = null;
    target.viewLine = null;

    // Detaching the listener drops its reference to the activity.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
