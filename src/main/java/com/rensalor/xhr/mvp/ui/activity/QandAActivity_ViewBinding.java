/*
 * Binds QandAActivity's views by id and routes clicks on the back view and the submit/delete view
 * to onViewClicked, keeping those two views so unbind can detach their listeners. A missing view
 * or a view of the wrong type throws, naming the field in the message. unbind nulls every bound
 * field, and a second call throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class QandAActivity_ViewBinding implements Unbinder {
  private QandAActivity target;

  private View viewBackClick;

  private View viewSetupClick;

  @UiThread
  public QandAActivity_ViewBinding(QandAActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QandAActivity_ViewBinding(final QandAActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewBackClick = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap doesn't
    // trigger onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setup_click, "field 'tvSetupClick' and method 'onViewClicked'");
    target.tvSetupClick = Utils.castView(view, R.id.tv_setup_click, "field 'tvSetupClick'", TextView.class);
    viewSetupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QandAActivity target = this.target;
    // The cleared target marks the binding as used up; a second unbind fails here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.etAdviceReason = null;
    target.rvAnswer = null;
    target.rvQuestion = null;
    target.tvA = null;
    target.tvSetupClick = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    viewBackClick.setOnClickListener(null);
    viewBackClick = null;
    viewSetupClick.setOnClickListener(null);
    viewSetupClick = null;
  }
}
