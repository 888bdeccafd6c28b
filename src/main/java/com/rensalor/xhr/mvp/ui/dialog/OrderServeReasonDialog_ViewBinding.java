/*
 * Connects OrderServeReasonDialog to its layout by filling its recycler field and routing
 * tv_cancel taps to onViewClicked, then clears both in unbind.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class OrderServeReasonDialog_ViewBinding implements Unbinder {
  private OrderServeReasonDialog target;

  private View view2131297607;

  public OrderServeReasonDialog_ViewBinding(OrderServeReasonDialog target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderServeReasonDialog_ViewBinding(final OrderServeReasonDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if rv_recyclerView is missing or not a
    // RecyclerView.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297607 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one was
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderServeReasonDialog target = this.target;
    // A second unbind throws, which is why the dialog clears its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;

    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
