/*
 * Looks up the address-administration activity's views by id under a root view, stores them in its
 * fields, and gives the back row and the add button debounced click listeners that both forward to
 * onViewClicked(View). The one-argument constructor uses the window's decor view as that root.
 * unbind reverses every step.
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

public class GlobalAddressAdministrationActivity_ViewBinding implements Unbinder {
  private GlobalAddressAdministrationActivity target;

  /**
   * The back row is held here so that unbind can detach its click listener.
   */
  private View view2131296939;

  /**
   * The add button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131296347;

  public GlobalAddressAdministrationActivity_ViewBinding(
      GlobalAddressAdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalAddressAdministrationActivity_ViewBinding(
      final GlobalAddressAdministrationActivity target, View source) {
    this.target = target;

    View view;
    // The back row is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layout_no_http, "field 'layoutNoHttp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_new, "method 'onViewClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalAddressAdministrationActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.layoutNoHttp = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
