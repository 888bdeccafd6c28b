/*
 * Connects fifteen view fields of ApplyForLiveActivity to views found under a root view. Five of
 * those views get click listeners that all call onViewClicked with the clicked view, so the
 * activity's switch on the view id tells them apart. Views that are only read or written are
 * looked up by id and type. unbind nulls every field and removes the five listeners, and a second
 * call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ApplyForLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a second call.
   */
  private ApplyForLiveActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View view7f0902eb;

  private View view7f090319;

  private View view7f0902a9;

  private View view7f09062a;

  private View view7f090206;

  @UiThread
  public ApplyForLiveActivity_ViewBinding(ApplyForLiveActivity target) {
    // With only the activity given, its window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForLiveActivity_ViewBinding(final ApplyForLiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the message names the field and the method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    // Checks that the found view is a LinearLayout before assigning it.
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view7f0902eb = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier one has
    // been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets the same forwarding listener, so its clicks also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_authentication_click, "field 'llAuthenticationClick' and method 'onViewClicked'");
    target.llAuthenticationClick = Utils.castView(view, R.id.ll_authentication_click, "field 'llAuthenticationClick'", LinearLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is looked up and cast to its type in one call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etEMail = Utils.findRequiredViewAsType(source, R.id.et_e_mail, "field 'etEMail'", EditText.class);
    target.llEMail = Utils.findRequiredViewAsType(source, R.id.ll_e_mail, "field 'llEMail'", LinearLayout.class);
    target.etExtension = Utils.findRequiredViewAsType(source, R.id.et_extension, "field 'etExtension'", TextView.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    target.etProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'etProfit'", TextView.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    // The next button is stored as a TextView, and a click sends its id through the same switch.
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'tvNextClick' and method 'onViewClicked'");
    target.tvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'tvNextClick'", TextView.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox image; its clicks toggle the agreement state in the activity.
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForLiveActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding, and any later use of
    // them fails fast with NullPointerException.
    target.llLeftClick = null;
    target.llRightClick = null;
    target.llAuthenticationClick = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etEMail = null;
    target.llEMail = null;
    target.etExtension = null;
    target.llExtension = null;
    target.etProfit = null;
    target.llProfit = null;
    target.tvNextClick = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.tvAuthentication = null;

    // Removing each listener drops the views' reference to the activity through that listener; the
    // stored view is then released.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
