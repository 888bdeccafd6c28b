/*
 * Binds the login screen's views into the activity's fields and wires four of them (back,
 * get-code, agreement and login) to the activity's single onViewClicked handler, which tells taps
 * apart by the view passed in. The constructor does every lookup at once, and each required lookup
 * throws if its id is missing from the layout, so the layout and these ids must change together.
 * The four clickable views are also kept here so that unbind can detach their listeners after it
 * has nulled the activity's fields. unbind must come after construction and may run at most once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Assigns WechatLoginActivity's view fields and routes back, get-code, agreement and login taps
 * to onViewClicked.
 */
public class WechatLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WechatLoginActivity target;

  /**
   * Kept apart from target.llBack because unbind nulls the activity's field before it detaches
   * this listener.
   */
  private View viewLlBack;

  private View viewTvGetcode;

  private View viewLlAgreement;

  private View viewTvLogin;

  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any view root that holds these ids, not only
   * the decor view.
   */
  public WechatLoginActivity_ViewBinding(final WechatLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a change to this view's type in
    // the layout must be matched here.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops a second tap that arrives in the same frame, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // The divider views are bound as plain Views, so no type cast is done.
    target.llCodeView = Utils.findRequiredView(source, R.id.ll_code_view, "field 'llCodeView'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llPasswordView = Utils.findRequiredView(source, R.id.ll_password_view, "field 'llPasswordView'");
    // Bound as a CheckBox, so the layout element must be one or the cast fails.
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", CheckBox.class);
    target.llEyeClick = Utils.findRequiredViewAsType(source, R.id.ll_eye_click, "field 'llEyeClick'", LinearLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    viewLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    WechatLoginActivity target = this.target;
    // unbind may run only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views once the binding ends.
    target.llBack = null;
    target.etPhone = null;
    target.llCode = null;
    target.llCodeView = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.etPassword = null;
    target.llPassword = null;
    target.llPasswordView = null;
    target.ivEye = null;
    target.llEyeClick = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvLogin = null;

    // Detaching the listeners stops the views from reaching the target through the anonymous
    // handlers after unbinding.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
