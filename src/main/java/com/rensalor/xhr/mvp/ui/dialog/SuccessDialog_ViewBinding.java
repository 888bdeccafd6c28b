/*
 * Connects SuccessDialog's llClose and tvTips fields to views found under a root view, and sends
 * debounced llClose taps to onViewClicked. unbind reverses this exactly once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  private View llCloseView;

  public SuccessDialog_ViewBinding(SuccessDialog target) {
    // Without an explicit root, it searches the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks ll_close. The view is
    // kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.tvTips = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
