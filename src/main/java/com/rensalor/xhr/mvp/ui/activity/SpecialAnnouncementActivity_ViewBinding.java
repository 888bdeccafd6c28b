/*
 * Connects SpecialAnnouncementActivity to its layout by looking up ll_back_click, storing it as
 * llBackClick and sending its clicks to onViewClicked. unbind clears both the field and the
 * listener, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class SpecialAnnouncementActivity_ViewBinding implements Unbinder {
  private SpecialAnnouncementActivity target;

  private View llBackClickView;

  public SpecialAnnouncementActivity_ViewBinding(SpecialAnnouncementActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAnnouncementActivity_ViewBinding(final SpecialAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the layout lacks ll_back_click. castView then checks that it is
    // a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;

    // The click listener is removed as well as the field, so the view no longer calls back into
    // the cleared activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
