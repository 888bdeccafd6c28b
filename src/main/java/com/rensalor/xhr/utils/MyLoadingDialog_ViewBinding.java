/*
 * Connects MyLoadingDialog to its layout. It finds the view with id loadingView_1 and stores it in
 * the dialog's refreshingDrawableImg field, and unbind clears that field again.
 */
package com.rensalor.xhr.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.zyao89.view.zloading.ZLoadingView;

public class MyLoadingDialog_ViewBinding implements Unbinder {
  private MyLoadingDialog target;

  /**
   * Searches the dialog's decor view, so it has to run after setContentView, or the required view
   * lookup fails.
   */
  public MyLoadingDialog_ViewBinding(MyLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLoadingDialog_ViewBinding(MyLoadingDialog target, View source) {
    this.target = target;

    target.refreshingDrawableImg = Utils.findRequiredViewAsType(source, R.id.loadingView_1, "field 'refreshingDrawableImg'", ZLoadingView.class);
  }

  @Override
  public void unbind() {
    MyLoadingDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshingDrawableImg = null;
  }
}
