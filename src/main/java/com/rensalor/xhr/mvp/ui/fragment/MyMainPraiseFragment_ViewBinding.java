/*
 * Binds MyMainPraiseFragment's view fields from the inflated layout and wires the signature click.
 * The constructor looks up each required view by id, which throws if a view is missing or has the
 * wrong type, and attaches a debouncing listener that calls onViewClicked. unbind clears target,
 * so a second call throws. It also nulls the fragment's view fields and detaches the click
 * listener.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMainPraiseFragment_ViewBinding implements Unbinder {
  private MyMainPraiseFragment target;

  /**
   * Holds the signature view so that unbind can remove its click listener.
   */
  private View view2131297957;

  @UiThread
  public MyMainPraiseFragment_ViewBinding(final MyMainPraiseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMainPraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLayout = null;
    target.tvSignature = null;

    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
