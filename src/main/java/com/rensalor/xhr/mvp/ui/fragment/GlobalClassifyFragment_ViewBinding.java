/*
 * Connects the view fields of GlobalClassifyFragment to views in its layout. The constructor looks
 * up each id under the given root view and assigns it, and unbind sets the same fields back to
 * null. A lookup throws when an id is missing or holds a view of another type, so the layout must
 * contain all five views.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalClassifyFragment_ViewBinding implements Unbinder {
  private GlobalClassifyFragment target;

  @UiThread
  public GlobalClassifyFragment_ViewBinding(GlobalClassifyFragment target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.layoutNetwork = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layoutNetwork'", LinearLayout.class);
    target.txtNoHttpBtn = Utils.findRequiredViewAsType(source, R.id.txtNoHttpBtn, "field 'txtNoHttpBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalClassifyFragment target = this.target;
    // Guards against unbinding twice. target is cleared before the fields so this object no longer
    // refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.ivHead = null;
    target.rvGoods = null;
    target.layoutNetwork = null;
    target.txtNoHttpBtn = null;
  }
}
