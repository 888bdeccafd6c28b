/*
 * Binds the FAQ list and its no-data layout into the activity's fields. It sends back-button taps
 * to onViewClicked() and keeps that button so unbind() can detach the listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds the FAQ screen's list, no-data view and back button. unbind() releases them.
 */
public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View llBackView;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    // ll_back has no field. It is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layoutNoHttp = null;

    // Removing the listener drops the handler's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
