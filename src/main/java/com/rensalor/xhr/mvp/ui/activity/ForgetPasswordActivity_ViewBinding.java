/*
 * Attaches ForgetPasswordActivity's views to its fields. Clicks on the back, get-code and next
 * views all go to onViewClicked through debouncing listeners. unbind clears every field and
 * listener and may be called only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View llBackClickView;

  private View tvGetCodeClickView;

  private View tvNextClickView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the lookup root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, the lookup fails with an error that quotes this description.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_click, "field 'tvGetCodeClick' and method 'onViewClicked'");
    target.tvGetCodeClick = Utils.castView(view, R.id.tv_get_code_click, "field 'tvGetCodeClick'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // llCodeView is kept as a plain View, so no type cast is applied.
    target.llCodeView = Utils.findRequiredView(source, R.id.ll_code_view, "field 'llCodeView'");
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'tvNextClick' and method 'onViewClicked'");
    target.tvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'tvNextClick'", TextView.class);
    tvNextClickView = view;
    // All three click views share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Once the bindings are cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCodeClick = null;
    target.llCode = null;
    target.llCodeView = null;
    target.etNewPassword = null;
    target.tvNextClick = null;

    // Removing the listeners drops the references to the activity that the views held through
    // these anonymous classes.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
