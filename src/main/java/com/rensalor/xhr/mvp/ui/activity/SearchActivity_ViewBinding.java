/*
 * Binds the search screen's text box and two tag flow views to their fields, and routes clicks on
 * the back and delete views to the activity's shared onClick, which tells them apart by id.
 * unbind() nulls the fields, detaches both listeners and throws if the binding was already
 * cleared.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Stored only so unbind() can detach their listeners; these views have no field on the activity.
   */
  private View llBackView;
  private View ivDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.rl_history_hot = Utils.findRequiredViewAsType(source, R.id.rl_history_hot, "field 'rl_history_hot'", TagFlowLayout.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", TagFlowLayout.class);
    // Looked up as a required view without casting, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_history_hot = null;
    target.rl_history = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
