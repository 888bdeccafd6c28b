/*
 * Fills the web view and progress bar fields of CommonWebPayViewActivity from its window and nulls
 * them in unbind(). Each lookup throws when its id is absent, so binding has to follow
 * setContentView. A second unbind() throws because target is already null.
 */
package com.rensalor.xhr.mvp.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class CommonWebPayViewActivity_ViewBinding implements Unbinder {
  private CommonWebPayViewActivity target;

  public CommonWebPayViewActivity_ViewBinding(CommonWebPayViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebPayViewActivity_ViewBinding(CommonWebPayViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonWebPayViewActivity target = this.target;
    // The first call nulls target, so any repeat call fails here before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
