/*
 * Wires GlobalShopInforActivity to its layout. The constructor stores tv_title and mWebView in the
 * activity's fields and puts a debounced listener on ll_back that calls onViewClicked, and
 * unbind() clears both fields and that listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Binds the Global mall introduction screen's title, web view and back button. unbind()
 * releases them.
 */
public class GlobalShopInforActivity_ViewBinding implements Unbinder {
  private GlobalShopInforActivity target;

  /**
   * ll_back has no field on the activity, so this reference is the only way unbind() can reach it
   * to remove the listener.
   */
  private View llBackView;

  @UiThread
  public GlobalShopInforActivity_ViewBinding(GlobalShopInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalShopInforActivity_ViewBinding(final GlobalShopInforActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // Throws if ll_back is missing; no view type is required because only a listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalShopInforActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;

    // The listener holds the activity through the final target parameter, so removing it drops
    // that reference.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
