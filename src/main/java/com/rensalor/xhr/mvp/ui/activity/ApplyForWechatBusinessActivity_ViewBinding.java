/*
 * Connects ApplyForWechatBusinessActivity to its layout. The constructor finds each view by id,
 * casts it into the activity's package-private fields, and routes clicks on the five clickable
 * views to onViewClicked. Every click listener is a DebouncingOnClickListener, so a second tap
 * arriving before the first has been handled is dropped. unbind reverses all of this by nulling
 * the activity's fields and detaching the listeners through the views kept here, and it may run
 * only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ApplyForWechatBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses null to detect a second call.
   */
  private ApplyForWechatBusinessActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * own fields are nulled.
   */
  private View llLeftClickView;
  private View llAuthenticationClickView;
  private View etInvitationCodeView;
  private View tvNextClickView;
  private View ivAgreementView;

  public ApplyForWechatBusinessActivity_ViewBinding(ApplyForWechatBusinessActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForWechatBusinessActivity_ViewBinding(final ApplyForWechatBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description text, when the id is absent; castView
    // throws when the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    // All five clickable views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication_click, "field 'llAuthenticationClick' and method 'onViewClicked'");
    target.llAuthenticationClick = Utils.castView(view, R.id.ll_authentication_click, "field 'llAuthenticationClick'", LinearLayout.class);
    llAuthenticationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no reference to
    // them is kept here.
    target.etLlBankcard = Utils.findRequiredViewAsType(source, R.id.et_ll_bankcard, "field 'etLlBankcard'", EditText.class);
    target.llBankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'llBankcard'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_invitation_code, "field 'etInvitationCode' and method 'onViewClicked'");
    target.etInvitationCode = Utils.castView(view, R.id.et_invitation_code, "field 'etInvitationCode'", TextView.class);
    etInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInvitationCode = Utils.findRequiredViewAsType(source, R.id.ll_invitation_code, "field 'llInvitationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'tvNextClick' and method 'onViewClicked'");
    target.tvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'tvNextClick'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    ivAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentityVerification = Utils.findRequiredViewAsType(source, R.id.tv_identity_verification, "field 'tvIdentityVerification'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyForWechatBusinessActivity target = this.target;
    // A second unbind fails immediately instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.llAuthenticationClick = null;
    target.etLlBankcard = null;
    target.llBankcard = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etInvitationCode = null;
    target.llInvitationCode = null;
    target.tvNextClick = null;
    target.tvAgreement = null;
    target.ivAgreement = null;
    target.tvIdentityVerification = null;

    // Listeners are removed so the views no longer call back into the activity once it is unbound.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llAuthenticationClickView.setOnClickListener(null);
    llAuthenticationClickView = null;
    etInvitationCodeView.setOnClickListener(null);
    etInvitationCodeView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
  }
}
