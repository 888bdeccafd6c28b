/*
 * Connects PopularDressUpActivity's annotated fields to views found under a root view, and routes
 * clicks on the back container to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws if the view is missing or of the wrong type, naming
 * the field in the message. unbind nulls the fields and detaches the listener, and it throws if it
 * is called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularDressUpActivity_ViewBinding implements Unbinder {
  private PopularDressUpActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener set on it.
   */
  private View view7f0902ab;

  @UiThread
  public PopularDressUpActivity_ViewBinding(PopularDressUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularDressUpActivity_ViewBinding(final PopularDressUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view7f0902ab = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llChatClick = Utils.findRequiredViewAsType(source, R.id.ll_chat_click, "field 'llChatClick'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularDressUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.llBackClick = null;
    target.llChatClick = null;
    target.recyclerView = null;
    target.smallLayout = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
