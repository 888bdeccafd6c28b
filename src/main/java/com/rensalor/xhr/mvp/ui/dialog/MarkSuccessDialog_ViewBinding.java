/*
 * Fills the success dialog's title and close-icon fields from the window and routes close-icon
 * clicks to onViewClicked. unbind clears both fields and the listener.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MarkSuccessDialog_ViewBinding implements Unbinder {
  private MarkSuccessDialog target;

  private View viewIvClose;

  public MarkSuccessDialog_ViewBinding(MarkSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkSuccessDialog_ViewBinding(final MarkSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click, so the description names both in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkSuccessDialog target = this.target;
    // Unbinding a second time throws, so the dialog clears its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_close = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
