/*
 * Binds IntroductionToWechatActivity's back row, WebView and confirm button under a root view.
 * Clicks on the back row and confirm button go through debouncing listeners to onViewClicked, and
 * unbind undoes all of this once.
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

public class IntroductionToWechatActivity_ViewBinding implements Unbinder {
  private  IntroductionToWechatActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after clearing the
   * activity's fields.
   */
  private View view2131296939;

  private View view2131297978;

  public IntroductionToWechatActivity_ViewBinding(IntroductionToWechatActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionToWechatActivity_ViewBinding(final IntroductionToWechatActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_click, "field 'tvSureClick' and method 'onViewClicked'");
    target.tvSureClick = Utils.castView(view, R.id.tv_sure_click, "field 'tvSureClick'", TextView.class);
    view2131297978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionToWechatActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.wvContent = null;
    target.tvSureClick = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131297978.setOnClickListener(null);
    view2131297978 = null;
  }
}
