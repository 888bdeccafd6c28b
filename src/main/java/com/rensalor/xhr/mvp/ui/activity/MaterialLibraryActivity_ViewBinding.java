/*
 * Wires MaterialLibraryActivity to its layout. The constructors look up the left and right click
 * areas, the course tab bar and the pager under a root view, store them in the activity's fields
 * and attach click listeners. unbind reverses this. The one-argument constructor searches the
 * window's decor view, so the layout must already be set or the required lookups throw.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MaterialLibraryActivity_ViewBinding implements Unbinder {
  private MaterialLibraryActivity target;

  /**
   * These hold the two clicked views so that unbind can remove their listeners. The right click
   * area is kept only here, because the activity has no field for it.
   */
  private View view2131689712;

  private View view2131689714;

  public MaterialLibraryActivity_ViewBinding(MaterialLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialLibraryActivity_ViewBinding(final MaterialLibraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view2131689712 = view;
    // Both click areas forward to the same onViewClicked(View) and pass the tapped view, so the
    // activity must tell left from right by that view. The debouncing listener collapses rapid
    // repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "method 'onViewClicked'");
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialLibraryActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.tabCourse = null;
    target.viewPager = null;

    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
  }
}
