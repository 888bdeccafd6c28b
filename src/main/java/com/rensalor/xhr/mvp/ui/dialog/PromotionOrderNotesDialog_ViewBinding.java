/*
 * Binds the order notes dialog's close icon, close row, web view, title, toggle icon and toggle
 * row by id. The two close views and the toggle row are routed to the dialog's
 * onViewClicked(View), which switches on the clicked view's id. The constructors search the
 * window's decor view by default, and every lookup throws if its id is missing or its view is of
 * the wrong type. unbind nulls all six fields and detaches the three listeners. It works only
 * once, because the target reference is cleared on the first call.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PromotionOrderNotesDialog_ViewBinding implements Unbinder {
  private PromotionOrderNotesDialog target;

  /**
   * One saved view for each listener added, so unbind can detach each of them.
   */
  private View viewIvClose;

  private View viewLlClose;

  private View viewNoToast;

  public PromotionOrderNotesDialog_ViewBinding(PromotionOrderNotesDialog target) {
    // The decor view is only populated after setContentView, so this constructor must run after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionOrderNotesDialog_ViewBinding(final PromotionOrderNotesDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debounced listener collapses a rapid double tap into one call, so a toggle tap is not
    // counted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The icon gets no listener; it is the image that onViewClicked swaps when the toggle row is
    // tapped.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The whole no_toast row is the click target, so a tap anywhere on it toggles the preference.
    view = Utils.findRequiredView(source, R.id.no_toast, "field 'no_toast' and method 'onViewClicked'");
    target.no_toast = Utils.castView(view, R.id.no_toast, "field 'no_toast'", RelativeLayout.class);
    viewNoToast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target before touching the fields, so a repeated call fails fast on the null
    // check.
    PromotionOrderNotesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.webView = null;
    target.tvTitle = null;
    target.icon = null;
    target.no_toast = null;

    // Detaching the listeners removes the anonymous classes' references to the dialog from the
    // views.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewNoToast.setOnClickListener(null);
    viewNoToast = null;
  }
}
