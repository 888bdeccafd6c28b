/*
 * Connects PromotionOfAMentorActivity to its layout. The constructor finds each required view by
 * id in the source view and assigns it, type-checked, to the activity's package-visible field. It
 * attaches debouncing click listeners to the back row and the copy button, and both call
 * onViewClicked with the clicked view. unbind clears the fields and both listeners, and it throws
 * if it runs twice.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PromotionOfAMentorActivity_ViewBinding implements Unbinder {
  private PromotionOfAMentorActivity target;

  private View llBackClickView;

  private View bottomClickView;

  /**
   * Uses the window's decor view as the source, so the content view must be set before this is
   * called.
   */
  public PromotionOfAMentorActivity_ViewBinding(PromotionOfAMentorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionOfAMentorActivity_ViewBinding(final PromotionOfAMentorActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws with this description, which names both the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so that onViewClicked can tell the back row from the copy
        // button by id.
        target.onViewClicked(p0);
      }
    });
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", Button.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionOfAMentorActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.flTag = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvWechat = null;
    target.bottom = null;
    target.tvServiceTime = null;

    // Removing the listeners lets go of the anonymous click handlers that hold the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
