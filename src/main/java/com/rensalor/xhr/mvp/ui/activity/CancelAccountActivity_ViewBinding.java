/*
 * Binds the notice screen. Only the web view goes into an activity field. The back and next views
 * are looked up just to attach debouncing click listeners that call onViewClicked, and they are
 * kept in this class so unbind can detach them.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds the cancellation notice screen's web view and its back and next buttons. unbind()
 * releases them.
 */
public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CancelAccountActivity target;

  private View llLeftClickView;

  private View tvNextClickView;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // The activity has no field for this view, so llLeftClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "method 'onViewClicked'");
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next view is handled the same way, also without an activity field.
    view = Utils.findRequiredView(source, R.id.tv_next_click, "method 'onViewClicked'");
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only activity field this binding sets.
    target.wvContent = null;

    // Detaching the listeners drops their references to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
