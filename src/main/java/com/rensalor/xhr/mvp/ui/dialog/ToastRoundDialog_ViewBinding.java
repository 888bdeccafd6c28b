/*
 * Binds only ToastRoundDialog's tvTips to the tv_tips view under a root view. unbind clears that
 * field and refuses a second call.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ToastRoundDialog_ViewBinding implements Unbinder {
  private ToastRoundDialog target;

  public ToastRoundDialog_ViewBinding(ToastRoundDialog target) {
    // Defaults the root to the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ToastRoundDialog_ViewBinding(ToastRoundDialog target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ToastRoundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
