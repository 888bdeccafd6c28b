/*
 * Connects GlobalSearchActivity to its layout. It looks up the three view fields in the given root
 * view and attaches debounced click listeners to the back and delete views, both forwarding to
 * onClick. unbind may run only once: it nulls the fields and detaches the listeners, and a second
 * call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View view2131296938;

  private View view2131296796;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // With no root given, the activity window's decor view is used to find views.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.rl_history_hot = Utils.findRequiredViewAsType(source, R.id.rl_history_hot, "field 'rl_history_hot'", TagFlowLayout.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_history_hot = null;
    target.rl_history = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
