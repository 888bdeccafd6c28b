/*
 * Connects GlobalMemberExerciseInfoActivity to its layout by filling wbView and llBackClick and
 * wiring the back and skip views to the activity's onViewClicked overloads. unbind clears those
 * fields and listeners so the views no longer hold the activity.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalMemberExerciseInfoActivity_ViewBinding implements Unbinder {
  private GlobalMemberExerciseInfoActivity target;

  private View viewBackClick;

  private View viewSkipClick;

  public GlobalMemberExerciseInfoActivity_ViewBinding(GlobalMemberExerciseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalMemberExerciseInfoActivity_ViewBinding(
      final GlobalMemberExerciseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wbView'", WebView.class);
    // One lookup serves the field and both handler names, so a missing ll_back_click fails with a
    // message naming all three.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick', method 'onViewClicked', and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument call goes back. The overload that takes the view then sees ll_back_click
        // rather than ll_skip_click and does nothing.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skip_click, "method 'onViewClicked'");
    viewSkipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this view's id passes the check in onViewClicked(View), so this click finishes the
        // activity.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalMemberExerciseInfoActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
    target.llBackClick = null;

    viewBackClick.setOnClickListener(null);
    viewBackClick = null;
    viewSkipClick.setOnClickListener(null);
    viewSkipClick = null;
  }
}
