/*
 * Binds the activity's four view fields from a root view and connects the back row's click to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each field is looked up with a required-view call, so a layout without
 * one of these ids fails at bind time rather than later. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class CouponCollectionActivity_ViewBinding implements Unbinder {
  private CouponCollectionActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's fields have been
   * cleared.
   */
  private View backClickView;

  @UiThread
  public CouponCollectionActivity_ViewBinding(CouponCollectionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CouponCollectionActivity_ViewBinding(CouponCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.llBackClick = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'"), R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    backClickView = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeats before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.layoutNoHttp = null;
    target.viewLine = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
