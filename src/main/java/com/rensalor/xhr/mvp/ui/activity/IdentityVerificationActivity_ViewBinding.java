/*
 * Binds the identity-verification activity's views in the ButterKnife style. The constructor looks
 * up each view by id under a root view and assigns it to the matching activity field. The three
 * clickable views also get a debouncing listener that forwards to onViewClicked. unbind reverses
 * all of this and may run only once per binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IdentityVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private IdentityVerificationActivity target;

  /**
   * The three views that received click listeners are kept so that unbind can detach them.
   */
  private View llLeftClickView;
  private View llIdentityCardUploadingClickView;
  private View tvNextClickView;

  @UiThread
  public IdentityVerificationActivity_ViewBinding(IdentityVerificationActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationActivity_ViewBinding(final IdentityVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    // ButterKnife's debouncing listener forwards the tapped view, and onViewClicked uses its id to
    // pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", TextView.class);
    target.llIdentityCard = Utils.findRequiredViewAsType(source, R.id.ll_identity_card, "field 'llIdentityCard'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_card_uploading_click, "field 'llIdentityCardUploadingClick' and method 'onViewClicked'");
    target.llIdentityCardUploadingClick = Utils.castView(view, R.id.ll_identity_card_uploading_click, "field 'llIdentityCardUploadingClick'", LinearLayout.class);
    llIdentityCardUploadingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'tvNextClick' and method 'onViewClicked'");
    target.tvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'tvNextClick'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the clickable views, so it is set last; nothing reads it during binding.
    target.tvIdentityCardUploading = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_uploading, "field 'tvIdentityCardUploading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerificationActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.etName = null;
    target.llName = null;
    target.etIdentityCard = null;
    target.llIdentityCard = null;
    target.etPhone = null;
    target.llPhone = null;
    target.llIdentityCardUploadingClick = null;
    target.tvNextClick = null;
    target.tvIdentityCardUploading = null;

    // Removing the listeners keeps these views from holding the activity through the anonymous
    // classes.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llIdentityCardUploadingClickView.setOnClickListener(null);
    llIdentityCardUploadingClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
