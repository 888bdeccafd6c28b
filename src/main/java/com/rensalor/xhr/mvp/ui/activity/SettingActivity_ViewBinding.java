/*
 * Looks up six TextViews and fourteen tappable views under a root view and writes them into
 * SettingActivity's fields. Each tappable view gets a debouncing listener that forwards the tapped
 * view to target.onViewClicked. Each tappable view is also kept in a private field here, so unbind
 * can remove its listener after the target's fields are nulled. ll_cancel_account_click is bound
 * only for its click and has no field in the target. Construction and unbind are marked for the UI
 * thread, and unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds SettingActivity's views and sends taps on its clickable views to onViewClicked; unbind
 * undoes all of it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how unbind recognises a released binding.
   */
  private SettingActivity target;

  /**
   * One such field exists for each of the fourteen tappable views. Each is set in the constructor
   * and nulled in unbind, and nothing else reads them.
   */
  private View viewTvAppOut;

  private View viewLlIdentityVerificationClick;

  private View viewLlWechatBindingClick;

  private View viewLlXhrBindingClick;

  private View viewLlBindingPhoneClick;

  private View viewLlUpLoginPasswordClick;

  private View viewLlUpDatePayPasswordClick;

  private View viewLlCleanClick;

  private View viewLlAgreementClick;

  private View viewLlStatementClick;

  private View viewLlPrivacyClick;

  private View viewLlUpDateClick;

  private View viewLlBack;

  /**
   * The cancel-account view has no matching field in SettingActivity, so this private reference is
   * the only one held for it.
   */
  private View viewLlCancelAccountClick;

  /**
   * Form for use from an Activity: the lookups search the whole window.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with the expected class. Otherwise construction stops
   * with an exception part way, and the fields assigned before that point stay set.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.settingCacheTv = Utils.findRequiredViewAsType(source, R.id.settingCacheTv, "field 'settingCacheTv'", TextView.class);
    target.tvIdentityVerification = Utils.findRequiredViewAsType(source, R.id.tv_identity_verification, "field 'tvIdentityVerification'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvXhr = Utils.findRequiredViewAsType(source, R.id.tv_xhr, "field 'tvXhr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Tappable views are fetched untyped first, so the same View can be cast into the target's
    // field and also kept for unbind. The description string names both the field and the method
    // so that a lookup failure reports which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_app_out, "field 'tvAppOut' and method 'onViewClicked'");
    target.tvAppOut = Utils.castView(view, R.id.tv_app_out, "field 'tvAppOut'", TextView.class);
    viewTvAppOut = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the tapped view, so SettingActivity
        // must tell the fourteen views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_verification_click, "field 'llIdentityVerificationClick' and method 'onViewClicked'");
    target.llIdentityVerificationClick = Utils.castView(view, R.id.ll_identity_verification_click, "field 'llIdentityVerificationClick'", LinearLayout.class);
    viewLlIdentityVerificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_binding_click, "field 'llWechatBindingClick' and method 'onViewClicked'");
    target.llWechatBindingClick = Utils.castView(view, R.id.ll_wechat_binding_click, "field 'llWechatBindingClick'", LinearLayout.class);
    viewLlWechatBindingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhr_binding_click, "field 'llXhrBindingClick' and method 'onViewClicked'");
    target.llXhrBindingClick = Utils.castView(view, R.id.ll_xhr_binding_click, "field 'llXhrBindingClick'", LinearLayout.class);
    viewLlXhrBindingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_binding_phone_click, "field 'llBindingPhoneClick' and method 'onViewClicked'");
    target.llBindingPhoneClick = Utils.castView(view, R.id.ll_binding_phone_click, "field 'llBindingPhoneClick'", LinearLayout.class);
    viewLlBindingPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_login_password_click, "field 'llUpLoginPasswordClick' and method 'onViewClicked'");
    target.llUpLoginPasswordClick = Utils.castView(view, R.id.ll_up_login_password_click, "field 'llUpLoginPasswordClick'", LinearLayout.class);
    viewLlUpLoginPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_date_pay_password_click, "field 'llUpDatePayPasswordClick' and method 'onViewClicked'");
    target.llUpDatePayPasswordClick = Utils.castView(view, R.id.ll_up_date_pay_password_click, "field 'llUpDatePayPasswordClick'", LinearLayout.class);
    viewLlUpDatePayPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_click, "field 'llCleanClick' and method 'onViewClicked'");
    target.llCleanClick = Utils.castView(view, R.id.ll_clean_click, "field 'llCleanClick'", LinearLayout.class);
    viewLlCleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement_click, "field 'llAgreementClick' and method 'onViewClicked'");
    target.llAgreementClick = Utils.castView(view, R.id.ll_agreement_click, "field 'llAgreementClick'", LinearLayout.class);
    viewLlAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statement_click, "field 'llStatementClick' and method 'onViewClicked'");
    target.llStatementClick = Utils.castView(view, R.id.ll_statement_click, "field 'llStatementClick'", LinearLayout.class);
    viewLlStatementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_click, "field 'llPrivacyClick' and method 'onViewClicked'");
    target.llPrivacyClick = Utils.castView(view, R.id.ll_privacy_click, "field 'llPrivacyClick'", LinearLayout.class);
    viewLlPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_date_click, "field 'llUpDateClick' and method 'onViewClicked'");
    target.llUpDateClick = Utils.castView(view, R.id.ll_up_date_click, "field 'llUpDateClick'", LinearLayout.class);
    viewLlUpDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound like the others, so closing the screen is left to onViewClicked
    // rather than done here.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click. The description names just the method, and no field in the target
    // is assigned.
    view = Utils.findRequiredView(source, R.id.ll_cancel_account_click, "method 'onViewClicked'");
    viewLlCancelAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable while its fields are cleared after this.target is
    // nulled.
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before clearing the fields means any later call finds null at the check above.
    this.target = null;

    // Drops every field set in the constructor, in the same order, so the activity holds no view
    // references after unbind. The cancel-account view has no field to clear.
    target.settingCacheTv = null;
    target.tvIdentityVerification = null;
    target.tvVersionName = null;
    target.tvWechat = null;
    target.tvXhr = null;
    target.tvPhone = null;
    target.tvAppOut = null;
    target.llIdentityVerificationClick = null;
    target.llWechatBindingClick = null;
    target.llXhrBindingClick = null;
    target.llBindingPhoneClick = null;
    target.llUpLoginPasswordClick = null;
    target.llUpDatePayPasswordClick = null;
    target.llCleanClick = null;
    target.llAgreementClick = null;
    target.llStatementClick = null;
    target.llPrivacyClick = null;
    target.llUpDateClick = null;
    target.llBack = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewTvAppOut.setOnClickListener(null);
    // Each saved view is nulled right after its listener is removed, so this binding holds no
    // views afterwards.
    viewTvAppOut = null;
    viewLlIdentityVerificationClick.setOnClickListener(null);
    viewLlIdentityVerificationClick = null;
    viewLlWechatBindingClick.setOnClickListener(null);
    viewLlWechatBindingClick = null;
    viewLlXhrBindingClick.setOnClickListener(null);
    viewLlXhrBindingClick = null;
    viewLlBindingPhoneClick.setOnClickListener(null);
    viewLlBindingPhoneClick = null;
    viewLlUpLoginPasswordClick.setOnClickListener(null);
    viewLlUpLoginPasswordClick = null;
    viewLlUpDatePayPasswordClick.setOnClickListener(null);
    viewLlUpDatePayPasswordClick = null;
    viewLlCleanClick.setOnClickListener(null);
    viewLlCleanClick = null;
    viewLlAgreementClick.setOnClickListener(null);
    viewLlAgreementClick = null;
    viewLlStatementClick.setOnClickListener(null);
    viewLlStatementClick = null;
    viewLlPrivacyClick.setOnClickListener(null);
    viewLlPrivacyClick = null;
    viewLlUpDateClick.setOnClickListener(null);
    viewLlUpDateClick = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    // The cancel-account listener is removed here even though the target never held that view.
    viewLlCancelAccountClick.setOnClickListener(null);
    viewLlCancelAccountClick = null;
  }
}
