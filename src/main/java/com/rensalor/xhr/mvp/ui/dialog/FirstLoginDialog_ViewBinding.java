/*
 * Binds a FirstLoginDialog's close icon, close row and code text to the dialog's fields, and sends
 * clicks on the two close views to its onViewClicked. The constructor looks up each view under the
 * given root and casts it to the field's type. It keeps the two clickable views so unbind can
 * remove their listeners and clear the fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class FirstLoginDialog_ViewBinding implements Unbinder {
  private FirstLoginDialog target;

  private View view2131296785;

  private View view2131296951;

  /**
   * Searches the dialog window's decor view, so the content view must already be set; a required
   * id that is missing makes the lookup throw.
   */
  public FirstLoginDialog_ViewBinding(FirstLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstLoginDialog_ViewBinding(final FirstLoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The untyped view is kept only so unbind can remove this listener later.
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtCode has no click handler, so no view reference is kept for it.
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.txtCode = null;

    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
