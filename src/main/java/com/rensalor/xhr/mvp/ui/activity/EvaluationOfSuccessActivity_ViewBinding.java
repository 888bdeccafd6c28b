/*
 * Finds ll_back under a root view and sends its taps to the activity's no-argument onViewClicked.
 * It keeps the view so unbind() can later clear that listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds the back button of the review-success screen. unbind() releases it.
 */
public class EvaluationOfSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationOfSuccessActivity target;

  private View llBackView;

  @UiThread
  public EvaluationOfSuccessActivity_ViewBinding(EvaluationOfSuccessActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationOfSuccessActivity_ViewBinding(final EvaluationOfSuccessActivity target, View source) {
    this.target = target;

    View view;
    // ll_back has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on, matching onViewClicked's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationOfSuccessActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the handler's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
