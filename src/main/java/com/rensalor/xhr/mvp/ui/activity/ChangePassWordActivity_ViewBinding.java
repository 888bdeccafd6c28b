/*
 * Binds the eye check box and password field of ChangePassWordActivity and sends clicks on the
 * back and setup views to its onClick. Those two views are kept so that unbind can remove their
 * listeners. unbind nulls the fields and throws if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View viewBack;

  private View viewSetup;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is not of the given type.
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", CheckBox.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Only the click method is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setup, "method 'onClick'");
    viewSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eye = null;
    target.et_password = null;

    // Detaching the listeners drops their reference to the cleared activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetup.setOnClickListener(null);
    viewSetup = null;
  }
}
