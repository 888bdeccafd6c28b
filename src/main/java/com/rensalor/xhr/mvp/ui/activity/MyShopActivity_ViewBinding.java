/*
 * Binds MyShopActivity's views, looked up in a source view, into the activity's fields and sends
 * clicks on the two clickable layouts to the activity's onViewClicked. It keeps those two views so
 * unbind can remove their listeners. Every lookup is required, so the source must already hold all
 * six views. unbind clears the fields and listeners and can run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  private View view7f0902ab;

  private View view7f090319;

  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // The one-argument form uses the window's decor view as the source, so the lookups cover the
    // whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    // Kept so unbind can still reach this view to detach its listener after the target's field has
    // been nulled.
    view7f0902ab = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpView = Utils.findRequiredViewAsType(source, R.id.ll_up_view, "field 'llUpView'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    // The first call sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.llRightClick = null;
    target.llUpView = null;
    target.recyclerView = null;
    target.viewTag = null;
    target.smallLayout = null;

    // Listeners are removed because each one holds a reference to the target activity.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
