/*
 * Connects the views of a DynamicFragment layout to that fragment's fields and sends clicks on two
 * containers to its onClick, then undoes both on unbind. The constructor looks each view up by id
 * in source; the required-view lookups fail at once if an id is missing or has the wrong type. The
 * two clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the fragment's fields have been cleared. unbind works once: it nulls target, and
 * a second call throws.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from the head container.
   */
  private View view7f0902db;

  /**
   * Kept so unbind can remove the click listener from the right-hand click container.
   */
  private View view7f090319;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_message, "field 'viewPager'", ViewPager.class);
    target.sl_message = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'sl_message'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_head_view, "field 'llHeadView' and method 'onClick'");
    target.llHeadView = Utils.castView(view, R.id.ll_head_view, "field 'llHeadView'", LinearLayout.class);
    view7f0902db = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onClick'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    view7f090319 = view;
    // Shares the fragment's single onClick with the head container, so onClick has to tell the two
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails loudly instead of writing to
    // a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.sl_message = null;
    target.llHeadView = null;
    target.ivRight = null;
    target.llRightClick = null;
    target.ivHead = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the fragment.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
