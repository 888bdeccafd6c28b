/*
 * Connects ProtocolActivity to its layout. The back row, title text and WebView are found by id in
 * the source view and stored in the activity's fields. Clicks on the back row go to onClick with
 * the clicked view. unbind clears those fields and the listener, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View llBackView;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.mWebView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
