/*
 * Connects GlobalMemberExerciseActivity to its views by filling rvList and making the ll_back view
 * call onViewClicked. unbind undoes both, so the views stop referencing the activity.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class GlobalMemberExerciseActivity_ViewBinding implements Unbinder {
  private GlobalMemberExerciseActivity target;

  private View viewBack;

  public GlobalMemberExerciseActivity_ViewBinding(GlobalMemberExerciseActivity target) {
    // Uses the window's decor view as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalMemberExerciseActivity_ViewBinding(final GlobalMemberExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a second click until the main thread has run again, so a quick
    // double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalMemberExerciseActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
