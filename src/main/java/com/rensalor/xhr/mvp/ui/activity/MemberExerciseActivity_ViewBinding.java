/*
 * Binds MemberExerciseActivity's back area, sliding tab bar and pager from a root view into its
 * fields. Taps on the back area go to onViewClicked(). unbind clears the three fields and removes
 * the listener.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class MemberExerciseActivity_ViewBinding implements Unbinder {
  private MemberExerciseActivity target;

  private View view2131689671;

  public MemberExerciseActivity_ViewBinding(MemberExerciseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberExerciseActivity_ViewBinding(final MemberExerciseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131689671 = view;
    // The debouncing listener collapses rapid repeat taps on the back area into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MemberExerciseActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.slidingTabLayout = null;
    target.vp = null;

    view2131689671.setOnClickListener(null);
    view2131689671 = null;
  }
}
