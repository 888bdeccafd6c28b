/*
 * Connects EditAddressActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and gives eight views a click listener that forwards to onViewClicked;
 * unbind reverses all of that. Views that have only a listener and no activity field are kept in
 * this class's own fields so unbind can still detach them.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is how unbind detects a second call.
   */
  private EditAddressActivity target;

  private View homeClickView;
  private View companyClickView;
  private View schoolClickView;
  private View defaultAddressView;
  private View contactView;
  private View leftClickView;
  private View rightClickView;
  private View addressView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_click, "field 'tvHomeClick' and method 'onViewClicked'");
    target.tvHomeClick = Utils.castView(view, R.id.tv_home_click, "field 'tvHomeClick'", TextView.class);
    homeClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_click, "field 'tvCompanyClick' and method 'onViewClicked'");
    target.tvCompanyClick = Utils.castView(view, R.id.tv_company_click, "field 'tvCompanyClick'", TextView.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_click, "field 'tvSchoolClick' and method 'onViewClicked'");
    target.tvSchoolClick = Utils.castView(view, R.id.tv_school_click, "field 'tvSchoolClick'", TextView.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_address_click, "field 'ivDefaultAddressClick' and method 'onViewClicked'");
    target.ivDefaultAddressClick = Utils.castView(view, R.id.iv_default_address_click, "field 'ivDefaultAddressClick'", ImageView.class);
    defaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_contact and the two bar layouts and the address row below need no activity field; they
    // are only wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_click, "method 'onViewClicked'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these view fields sees null.
    target.etName = null;
    target.etPhone = null;
    target.etAdviceReason = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tvHomeClick = null;
    target.tvCompanyClick = null;
    target.tvSchoolClick = null;
    target.ivDefaultAddressClick = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
