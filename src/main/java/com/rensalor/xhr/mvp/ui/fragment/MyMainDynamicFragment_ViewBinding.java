/*
 * Binds the list, signature text and refresh layout of MyMainDynamicFragment to views in its
 * layout, and routes signature taps to onViewClicked. unbind clears those fields and the click
 * listener, and can run only once per binding.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMainDynamicFragment_ViewBinding implements Unbinder {
  private MyMainDynamicFragment target;

  private View signatureView;

  public MyMainDynamicFragment_ViewBinding(final MyMainDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'recyclerView'", RecyclerView.class);
    // The signature view is looked up once and used for both the field and the click. It is kept
    // in signatureView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    signatureView = view;
    // ButterKnife's DebouncingOnClickListener passes a tap on to onViewClicked through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMainDynamicFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSignature = null;
    target.smallLayout = null;

    signatureView.setOnClickListener(null);
    signatureView = null;
  }
}
