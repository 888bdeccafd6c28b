/*
 * Binds the promotion notes dialog's close icon, close row, web view and title by id. Clicks on
 * both close views go to the same onViewClicked(View), which gets the clicked view and can tell
 * the two apart by id. By default the lookups search the window's decor view, and they throw if an
 * id is missing or has the wrong type. unbind nulls the four fields and detaches both listeners,
 * and throws if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PromotionNotesDialog_ViewBinding implements Unbinder {
  private PromotionNotesDialog target;

  /**
   * Each clickable view is saved separately so unbind can remove exactly the listeners it added.
   */
  private View viewIvClose;

  private View viewLlClose;

  public PromotionNotesDialog_ViewBinding(PromotionNotesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionNotesDialog_ViewBinding(final PromotionNotesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the view lets one handler serve both close controls by switching on its id.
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
    // The web view and title are plain field bindings and receive no click listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionNotesDialog target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-nulled saved
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.webView = null;
    target.tvTitle = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
