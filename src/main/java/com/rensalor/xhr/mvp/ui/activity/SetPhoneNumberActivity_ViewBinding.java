/*
 * Wires SetPhoneNumberActivity's views into its fields and sends clicks on the back layout, the
 * get-code text and the confirm text to target.onViewClicked. The constructor looks up each view
 * under a source root, failing if a required id is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can detach their listeners. unbind works once after
 * binding; a second call throws because target is already null.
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

public class SetPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, and that null is what marks the bindings as cleared.
   */
  private SetPhoneNumberActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been nulled.
   */
  private View llLeftClickView;
  private View tvGetCodeClickView;
  private View tvSureClickView;

  public SetPhoneNumberActivity_ViewBinding(SetPhoneNumberActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPhoneNumberActivity_ViewBinding(final SetPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick, so all three views share
    // one handler that is guarded against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPhone is looked up as a TextView, unlike the two EditText fields below, so the layout does
    // not need an editable view for it.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_click, "field 'tvGetCodeClick' and method 'onViewClicked'");
    target.tvGetCodeClick = Utils.castView(view, R.id.tv_get_code_click, "field 'tvGetCodeClick'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SetPhoneNumberActivity target = this.target;
    // Makes unbind one-shot: a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.etPhone = null;
    target.etNewPhone = null;
    target.etVerificationCode = null;
    target.tvGetCodeClick = null;
    target.tvSureClick = null;

    // Listeners are detached through the saved views because the activity's fields were already
    // nulled above.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
