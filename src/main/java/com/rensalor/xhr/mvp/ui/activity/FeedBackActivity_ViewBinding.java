/*
 * Connects FeedBackActivity's views to its fields, wires their click handlers, and undoes all of
 * this in unbind. The back view passes each click to onClick and then to onViewClicked. The submit
 * view passes clicks only to onViewClicked. Both go through debouncing listeners.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View llBackClickView;

  private View tvSetupClickView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, the lookup fails with an error that quotes this
    // description.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick', method 'onClick', and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back click runs both handlers, onClick first.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_setup_click, "field 'tvSetupClick' and method 'onViewClicked'");
    target.tvSetupClick = Utils.castView(view, R.id.tv_setup_click, "field 'tvSetupClick'", TextView.class);
    tvSetupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.etAdviceReason = null;
    target.recycler = null;
    target.tvSetupClick = null;

    // Removing the listeners means the views no longer reference the activity through these
    // anonymous classes.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvSetupClickView.setOnClickListener(null);
    tvSetupClickView = null;
  }
}
