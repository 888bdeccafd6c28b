/*
 * Binds the return dialog's text field and routes clicks on the confirm button and close row to
 * the dialog's onViewClicked(View). The button and row are looked up only for their listeners and
 * are not stored on the dialog. Lookups search the window's decor view by default and throw if an
 * id is missing or has the wrong type. unbind nulls the field, removes both listeners, and throws
 * if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ReturnSnDialog_ViewBinding implements Unbinder {
  private ReturnSnDialog target;

  /**
   * The view is saved only so unbind can remove its listener, since the dialog has no field for
   * it.
   */
  private View viewTvButton;

  private View viewLlClose;

  public ReturnSnDialog_ViewBinding(ReturnSnDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnSnDialog_ViewBinding(final ReturnSnDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A required lookup with no cast: any view type is accepted, because only its click listener
    // is used.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnSnDialog target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of acting on
    // nulled saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
