/*
 * Assigns the three annotated view fields of UpDialog by looking their ids up in a view tree, and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so the content view must already be set. Unbind may be called once only.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UpDialog_ViewBinding implements Unbinder {
  private UpDialog target;

  @UiThread
  public UpDialog_ViewBinding(UpDialog target) {
    // getWindow() must return a window here, and the views are found only if setContentView has
    // already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDialog_ViewBinding(UpDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDialog target = this.target;
    // A second unbind fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTag = null;
    target.llClose = null;
  }
}
