/*
 * Connects the address editor's views to its fields and click handling. The constructor looks up
 * views by id in a source view, the activity's decor view by default, and assigns the nine widget
 * fields. It then wires seven views so that a click is forwarded to onViewClicked, and keeps those
 * seven in their own fields. unbind detaches their listeners, clears every reference and may only
 * run once.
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

public class GlobalEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private GlobalEditAddressActivity target;

  /**
   * Each view given a click listener is kept here so unbind can remove it. Three of them
   * (ll_left_click, ll_right_click, ll_address) have no field on the activity to reach them
   * through.
   */
  private View view2131297746;

  private View view2131297620;

  private View view2131297921;

  private View view2131296794;

  private View view2131297003;

  private View view2131297049;

  private View view2131296931;

  public GlobalEditAddressActivity_ViewBinding(GlobalEditAddressActivity target) {
    // Using the decor view as the source searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalEditAddressActivity_ViewBinding(final GlobalEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source, with the quoted text naming
    // the field or method in the error. A layout without any of these ids therefore fails at bind
    // time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_click, "field 'tvHomeClick' and method 'onViewClicked'");
    target.tvHomeClick = Utils.castView(view, R.id.tv_home_click, "field 'tvHomeClick'", TextView.class);
    view2131297746 = view;
    // The listener passes the tapped view to onViewClicked, whose id switch picks the action, so
    // all seven listeners have the same body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_click, "field 'tvCompanyClick' and method 'onViewClicked'");
    target.tvCompanyClick = Utils.castView(view, R.id.tv_company_click, "field 'tvCompanyClick'", TextView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_click, "field 'tvSchoolClick' and method 'onViewClicked'");
    target.tvSchoolClick = Utils.castView(view, R.id.tv_school_click, "field 'tvSchoolClick'", TextView.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_address_click, "field 'ivDefaultAddressClick' and method 'onViewClicked'");
    target.ivDefaultAddressClick = Utils.castView(view, R.id.iv_default_address_click, "field 'ivDefaultAddressClick'", ImageView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are wired only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "method 'onViewClicked'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of running again.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAdviceReason = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tvHomeClick = null;
    target.tvCompanyClick = null;
    target.tvSchoolClick = null;
    target.ivDefaultAddressClick = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
