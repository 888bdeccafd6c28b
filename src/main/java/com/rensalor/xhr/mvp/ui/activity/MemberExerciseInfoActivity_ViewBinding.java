/*
 * Binds MemberExerciseInfoActivity's WebView and back area into its fields, and attaches click
 * listeners to the back and skip areas. unbind undoes both. The one-argument constructor searches
 * the window's decor view, so the layout must already be set.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MemberExerciseInfoActivity_ViewBinding implements Unbinder {
  private MemberExerciseInfoActivity target;

  private View view2131689748;

  private View view2131689749;

  public MemberExerciseInfoActivity_ViewBinding(MemberExerciseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberExerciseInfoActivity_ViewBinding(final MemberExerciseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wbView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick', method 'onViewClicked', and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back tap calls both overloads in turn. onViewClicked() goes back first, then
        // onViewClicked(View) receives the back view, which matches none of its cases.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skip_click, "method 'onViewClicked'");
    // The skip area has no field in the activity. Its view is kept only so that unbind can remove
    // the listener, and its taps reach onViewClicked(View), which finishes the screen on that id.
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberExerciseInfoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
    target.llBackClick = null;

    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
  }
}
