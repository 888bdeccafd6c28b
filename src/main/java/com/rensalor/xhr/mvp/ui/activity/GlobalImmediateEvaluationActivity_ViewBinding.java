/*
 * Binds the evaluation screen's view fields by id from a root view and routes clicks on the back
 * and submit views to onViewClicked through debounced listeners. unbind clears every bound field
 * and detaches both listeners, and it may run only once per instance.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalImmediateEvaluationActivity_ViewBinding implements Unbinder {
  private GlobalImmediateEvaluationActivity target;

  /**
   * The back view is kept here so unbind can remove its listener.
   */
  private View view2131296939;

  private View view2131297934;

  public GlobalImmediateEvaluationActivity_ViewBinding(GlobalImmediateEvaluationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalImmediateEvaluationActivity_ViewBinding(final GlobalImmediateEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit cannot send the
    // review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The submit view is bound like the back view and routes to the same handler, which tells the
    // two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_setup_click, "field 'tvSetupClick' and method 'onViewClicked'");
    target.tvSetupClick = Utils.castView(view, R.id.tv_setup_click, "field 'tvSetupClick'", TextView.class);
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalImmediateEvaluationActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSpecification = null;
    target.tvNumber = null;
    target.tvTag = null;
    target.tvCurrentPrice = null;
    target.view = null;
    target.etAdviceReason = null;
    target.recycler = null;
    target.tvSetupClick = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
  }
}
