/*
 * Connects GlobalIdentityActivity's view fields to the views in a root view and routes clicks from
 * three of them to its onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type, then attaches debouncing click listeners to the left button, the next
 * button and the right button. unbind clears every field and listener once, and a second call
 * throws.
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

public class GlobalIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private GlobalIdentityActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity fields are cleared.
   */
  private View llLeftClickView;
  private View tvNextClickView;
  private View llRightClickView;

  @UiThread
  public GlobalIdentityActivity_ViewBinding(GlobalIdentityActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalIdentityActivity_ViewBinding(final GlobalIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    // Each click is passed on with the clicked view, which onViewClicked uses to choose its branch
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked lookups only; these views get no click listener here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", TextView.class);
    target.llIdentityCard = Utils.findRequiredViewAsType(source, R.id.ll_identity_card, "field 'llIdentityCard'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'tvNextClick' and method 'onViewClicked'");
    target.tvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'tvNextClick'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the activity's ll_right_click field, which initData shows or hides by type.
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'll_right_click' and method 'onViewClicked'");
    target.ll_right_click = Utils.castView(view, R.id.ll_right_click, "field 'll_right_click'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-side boxes, agreement icon and submission text are bound without click listeners in
    // this class.
    target.llIdBack = Utils.findRequiredViewAsType(source, R.id.ll_id_back, "field 'llIdBack'", LinearLayout.class);
    target.llIdFront = Utils.findRequiredViewAsType(source, R.id.ll_id_front, "field 'llIdFront'", LinearLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    target.ivIdFront = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalIdentityActivity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds references to its views.
    target.llLeftClick = null;
    target.etName = null;
    target.llName = null;
    target.etIdentityCard = null;
    target.llIdentityCard = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvNextClick = null;
    target.ll_right_click = null;
    target.llIdBack = null;
    target.llIdFront = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.tvSubmission = null;
    target.ivIdBack = null;
    target.ivIdFront = null;

    // Listeners are removed so the views stop calling into the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
  }
}
