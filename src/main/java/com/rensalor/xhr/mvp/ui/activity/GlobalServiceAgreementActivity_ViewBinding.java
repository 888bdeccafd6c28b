/*
 * Wires GlobalServiceAgreementActivity's back row and WebView to views in its layout, and sends
 * taps on the back row to onViewClicked. unbind undoes the wiring and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalServiceAgreementActivity_ViewBinding implements Unbinder {
  private GlobalServiceAgreementActivity target;

  private View llBackClickView;

  public GlobalServiceAgreementActivity_ViewBinding(GlobalServiceAgreementActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalServiceAgreementActivity_ViewBinding(final GlobalServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // A debouncing listener drops taps that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GlobalServiceAgreementActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.webView = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
