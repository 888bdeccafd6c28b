/*
 * Fills PastDueDialog's four view fields from the dialog window and routes taps on tv_sure to
 * onViewClicked with the tapped view. unbind clears those fields and removes that listener.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PastDueDialog_ViewBinding implements Unbinder {
  private PastDueDialog target;

  private View view2131297977;

  public PastDueDialog_ViewBinding(PastDueDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastDueDialog_ViewBinding(final PastDueDialog target, View source) {
    this.target = target;

    View view;
    // tv_sure is both a field and a click target, so it is looked up once and then cast to
    // TextView; both steps throw IllegalStateException if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // ll_close is bound as a field only; no click listener is attached to it.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PastDueDialog target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tv_title = null;
    target.tvContent = null;
    target.llClose = null;

    // Removing the listener drops the anonymous class's captured reference to the dialog.
    view2131297977.setOnClickListener(null);
    view2131297977 = null;
  }
}
