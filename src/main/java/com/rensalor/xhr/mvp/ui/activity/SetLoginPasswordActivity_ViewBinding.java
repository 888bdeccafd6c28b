/*
 * Generated binder for SetLoginPasswordActivity. It looks up each bound view by id under a root
 * view and assigns the activity's fields. It attaches debouncing click listeners to the back row,
 * both eye rows and the confirm text, and each listener forwards the clicked view to
 * onViewClicked. unbind clears the fields and the listeners and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
  private SetLoginPasswordActivity target;

  /**
   * The four click-bound views are held here so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View llBackClickView;

  private View llEyeClickView;

  private View llEyeAgainClickView;

  private View tvSureClickView;

  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must be set beforehand or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPasswordActivity_ViewBinding(final SetLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivEyeClick = Utils.findRequiredViewAsType(source, R.id.iv_eye_click, "field 'ivEyeClick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_eye_click, "field 'llEyeClick' and method 'onViewClicked'");
    target.llEyeClick = Utils.castView(view, R.id.ll_eye_click, "field 'llEyeClick'", LinearLayout.class);
    llEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // Bound as a plain View because no type is requested, so no cast check happens.
    target.llPasswordView = Utils.findRequiredView(source, R.id.ll_password_view, "field 'llPasswordView'");
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.ivEyeAgainClick = Utils.findRequiredViewAsType(source, R.id.iv_eye_again_click, "field 'ivEyeAgainClick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_eye_again_click, "field 'llEyeAgainClick' and method 'onViewClicked'");
    target.llEyeAgainClick = Utils.castView(view, R.id.ll_eye_again_click, "field 'llEyeAgainClick'", LinearLayout.class);
    llEyeAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPasswordAgain = Utils.findRequiredViewAsType(source, R.id.ll_password_again, "field 'llPasswordAgain'", LinearLayout.class);
    target.llPasswordViewAgain = Utils.findRequiredView(source, R.id.ll_password_view_again, "field 'llPasswordViewAgain'");
    view = Utils.findRequiredView(source, R.id.tv_sure_click, "field 'tvSureClick' and method 'onViewClicked'");
    target.tvSureClick = Utils.castView(view, R.id.tv_sure_click, "field 'tvSureClick'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPasswordActivity target = this.target;
    // One-shot guard: target is nulled next, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.etPassword = null;
    target.ivEyeClick = null;
    target.llEyeClick = null;
    target.llPassword = null;
    target.llPasswordView = null;
    target.etPasswordAgain = null;
    target.ivEyeAgainClick = null;
    target.llEyeAgainClick = null;
    target.llPasswordAgain = null;
    target.llPasswordViewAgain = null;
    target.tvSureClick = null;

    // Removing the listeners stops these views from keeping references back to the activity
    // through the anonymous classes.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llEyeClickView.setOnClickListener(null);
    llEyeClickView = null;
    llEyeAgainClickView.setOnClickListener(null);
    llEyeAgainClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
