/*
 * Binds the cancellation confirmation screen. It fills the activity's phone, code field and
 * get-code button fields, and attaches debouncing listeners to the get-code, back and confirm
 * views, all routed to onViewClicked. Each tapped view is also kept here so unbind can detach its
 * listener after the activity's fields are nulled.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds the cancellation screen's phone, code field and buttons. unbind() releases them.
 */
public class CancelAccountSureActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on this.
   */
  private CancelAccountSureActivity target;

  private View llLeftClickView;

  private View tvGetCodeClickView;

  private View tvSureClickView;

  @UiThread
  public CancelAccountSureActivity_ViewBinding(CancelAccountSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountSureActivity_ViewBinding(final CancelAccountSureActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Looked up once and used twice: cast into the activity's tvGetCodeClick field and saved as
    // the listener's view.
    view = Utils.findRequiredView(source, R.id.tv_get_code_click, "field 'tvGetCodeClick' and method 'onViewClicked'");
    target.tvGetCodeClick = Utils.castView(view, R.id.tv_get_code_click, "field 'tvGetCodeClick'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and confirm views are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "method 'onViewClicked'");
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_click, "method 'onViewClicked'");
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
    CancelAccountSureActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields set in the constructor are cleared.
    target.tvPhone = null;
    target.etVerificationCode = null;
    // After this, the activity's timer and hideLoading see null and skip their button updates.
    target.tvGetCodeClick = null;

    // Detaching each listener removes its reference to the activity before the saved view is
    // dropped.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
