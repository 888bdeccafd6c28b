/*
 * Binds MyMainCommentActivity's four view fields by resource id under the source view. It makes
 * the back view call the no-argument onViewClicked, which finishes the activity. unbind clears the
 * fields and the back view's listener, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMainCommentActivity_ViewBinding implements Unbinder {
  private MyMainCommentActivity target;

  private View view2131296938;

  public MyMainCommentActivity_ViewBinding(MyMainCommentActivity target) {
    // Searches from the window's decor view, so the lookups cover the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyMainCommentActivity_ViewBinding(final MyMainCommentActivity target, View source) {
    this.target = target;

    View view;
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", TextView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    // ll_back is both a field and the click source, so its reference is kept for unbind to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMainCommentActivity target = this.target;
    // A null target means unbind already ran, so this call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttention = null;
    target.smallLayout = null;
    target.llBack = null;
    target.recyclerView = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
