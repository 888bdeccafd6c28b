/*
 * ButterKnife-style binder for RegisterActivity. The constructor looks up each required view by id
 * under a root view, casts it into the activity's fields and routes clicks on the back, get-code,
 * next and agreement views to onViewClicked. unbind reverses all of this exactly once.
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

/**
 * Holds the target only until unbind. A null target marks the bindings as cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps its own references to the four clickable views, because unbind sets the activity's
   * fields to null and still needs these views to remove their listeners.
   */
  private View llBackClickView;
  private View tvGetCodeClickView;
  private View tvNextClickView;
  private View llAgreementView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // ButterKnife's debouncing listener drops a click that comes before clicks are re-enabled on
    // the next main-loop pass, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_click, "field 'tvGetCodeClick' and method 'onViewClicked'");
    target.tvGetCodeClick = Utils.castView(view, R.id.tv_get_code_click, "field 'tvGetCodeClick'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // Kept as a plain View, so no cast is applied.
    target.llCodeView = Utils.findRequiredView(source, R.id.ll_code_view, "field 'llCodeView'");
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
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails at this point instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCodeClick = null;
    target.llCode = null;
    target.llCodeView = null;
    target.tvNextClick = null;
    target.tvAgreement = null;
    target.ivAgreement = null;
    target.llAgreement = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
  }
}
