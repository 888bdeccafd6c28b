/*
 * Wires LoginActivity's twenty view fields from the layout and gives nine views a debounced click
 * listener that calls onViewClicked with the tapped view. Every clickable view is also held in a
 * private field of this class, because unbind first clears the activity's fields and then needs
 * these references to detach the listeners. The constructor must run once the layout is in place,
 * and unbind only once after it. unbind leaves the activity's fields null, so the activity must
 * not touch them afterwards.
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
 * Assigns LoginActivity's view fields and routes the ids its onViewClicked switches on to that
 * method.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * One private field per clickable view. ll_agreement has no activity field, so viewLlAgreement
   * is the only reference to it that unbind can use.
   */
  private View viewTvRegisterCode;

  private View viewTvRegister;

  private View viewTvLogin;

  private View viewTvGetcode;

  private View viewTvForgerpass;

  private View viewLlRegister;

  private View viewLlBack;

  private View viewLlAgreement;

  private View viewIvWxlogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source, which can be any view containing the login layout, not only
   * the decor view.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of the wrong class, so the
    // layout and these fields must stay in step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast separately,
    // so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    // DebouncingOnClickListener drops a second tap that arrives in the same frame, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets the one handler tell the nine sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
    target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    viewTvRegisterCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    // ivEye is bound as a CheckBox, so the layout's iv_eye must be a CheckBox or a subclass of it.
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", CheckBox.class);
    target.llEyeClick = Utils.findRequiredViewAsType(source, R.id.ll_eye_click, "field 'llEyeClick'", LinearLayout.class);
    // The two divider views are bound as plain Views, so no type cast is done.
    target.llPasswordView = Utils.findRequiredView(source, R.id.ll_password_view, "field 'llPasswordView'");
    target.llCodeView = Utils.findRequiredView(source, R.id.ll_code_view, "field 'llCodeView'");
    // tv_login, tv_forgerpass, ll_register, tv_register, ll_back and iv_wxlogin go through the
    // same steps as tv_getcode: look up, cast, store and listen.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgerpass, "field 'tvForgerpass' and method 'onViewClicked'");
    target.tvForgerpass = Utils.castView(view, R.id.tv_forgerpass, "field 'tvForgerpass'", TextView.class);
    viewTvForgerpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_register is bound as a TextView, so the layout element must be one.
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", TextView.class);
    viewLlRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wxlogin must be an ImageView in the layout for castView to succeed.
    view = Utils.findRequiredView(source, R.id.iv_wxlogin, "field 'ivWxlogin' and method 'onViewClicked'");
    target.ivWxlogin = Utils.castView(view, R.id.iv_wxlogin, "field 'ivWxlogin'", ImageView.class);
    viewIvWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two fields get no click handler here; the agreement text is bound separately from
    // the ll_agreement row that takes the taps.
    target.llThreePartyLogin = Utils.findRequiredViewAsType(source, R.id.ll_three_party_login, "field 'llThreePartyLogin'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // The agreement row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    viewLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds references to these views, and
    // any later use of them fails with a NullPointerException.
    target.etPhone = null;
    target.etPassword = null;
    target.llPassword = null;
    target.etCode = null;
    target.llCode = null;
    target.tvGetcode = null;
    target.tvRegisterCode = null;
    target.ivAgreement = null;
    target.ivEye = null;
    target.llEyeClick = null;
    target.llPasswordView = null;
    target.llCodeView = null;
    target.tvLogin = null;
    target.tvForgerpass = null;
    target.llRegister = null;
    target.tvRegister = null;
    target.llBack = null;
    target.ivWxlogin = null;
    target.llThreePartyLogin = null;
    target.tvAgreement = null;

    // Detaching the listeners stops the views from reaching the target through the anonymous
    // handlers after unbinding.
    viewTvRegisterCode.setOnClickListener(null);
    viewTvRegisterCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewTvForgerpass.setOnClickListener(null);
    viewTvForgerpass = null;
    viewLlRegister.setOnClickListener(null);
    viewLlRegister = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;
    viewIvWxlogin.setOnClickListener(null);
    viewIvWxlogin = null;
  }
}
