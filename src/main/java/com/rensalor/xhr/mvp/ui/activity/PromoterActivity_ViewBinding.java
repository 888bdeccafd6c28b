/*
 * Connects PromoterActivity's view fields to the views in its layout and routes clicks to its
 * handlers. The constructor looks up each id in the source view and fails when a required view is
 * missing or has the wrong type. For seven clickable views it keeps the view and attaches a
 * debouncing listener: the back, instructor and right-hand views call onViewClicked, and the four
 * sort headers call onViewPaixunClicked. unbind reverses this exactly once, clearing every field
 * and listener, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoterActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, and that null is what makes a second unbind call fail.
   */
  private PromoterActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the target
   * fields have been cleared.
   */
  private View llBackClickView;
  private View tvContactTheInstructorClickView;
  private View llRightClickView;
  private View sortnum0View;
  private View sortnum1View;
  private View sortnum2View;
  private View sortnum3View;

  public PromoterActivity_ViewBinding(PromoterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PromoterActivity_ViewBinding(final PromoterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method. It is used in the error raised
    // when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout before it is assigned.
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // clicked view to the handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // that have no click handler.
    target.tvNumberOfFans = Utils.findRequiredViewAsType(source, R.id.tv_number_of_fans, "field 'tvNumberOfFans'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_the_instructor_click, "field 'tvContactTheInstructorClick' and method 'onViewClicked'");
    target.tvContactTheInstructorClick = Utils.castView(view, R.id.tv_contact_the_instructor_click, "field 'tvContactTheInstructorClick'", TextView.class);
    tvContactTheInstructorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvTodayNew = Utils.findRequiredViewAsType(source, R.id.tv_today_new, "field 'tvTodayNew'", TextView.class);
    target.tvIndirectFans = Utils.findRequiredViewAsType(source, R.id.tv_indirect_fans, "field 'tvIndirectFans'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    // The four headers share one handler, which tells them apart by the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.Sortnum0, "field 'Sortnum0' and method 'onViewPaixunClicked'");
    target.Sortnum0 = Utils.castView(view, R.id.Sortnum0, "field 'Sortnum0'", TextView.class);
    sortnum0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewPaixunClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Sortnum1, "field 'Sortnum1' and method 'onViewPaixunClicked'");
    target.Sortnum1 = Utils.castView(view, R.id.Sortnum1, "field 'Sortnum1'", TextView.class);
    sortnum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewPaixunClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Sortnum2, "field 'Sortnum2' and method 'onViewPaixunClicked'");
    target.Sortnum2 = Utils.castView(view, R.id.Sortnum2, "field 'Sortnum2'", TextView.class);
    sortnum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewPaixunClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Sortnum3, "field 'Sortnum3' and method 'onViewPaixunClicked'");
    target.Sortnum3 = Utils.castView(view, R.id.Sortnum3, "field 'Sortnum3'", TextView.class);
    sortnum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewPaixunClicked(clicked);
      }
    });
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromoterActivity target = this.target;
    // Only the first call gets this far. Later calls find the target already cleared and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvNumberOfFans = null;
    target.fans = null;
    target.tvContactTheInstructorClick = null;
    target.tvFans = null;
    target.tvTodayNew = null;
    target.tvIndirectFans = null;
    target.tvNumber = null;
    target.llTag = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.llRightClick = null;
    target.flTag = null;
    target.Sortnum0 = null;
    target.Sortnum1 = null;
    target.Sortnum2 = null;
    target.Sortnum3 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;

    // Removing the listeners stops the kept views from holding on to the activity through the
    // listener closures.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvContactTheInstructorClickView.setOnClickListener(null);
    tvContactTheInstructorClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    sortnum0View.setOnClickListener(null);
    sortnum0View = null;
    sortnum1View.setOnClickListener(null);
    sortnum1View = null;
    sortnum2View.setOnClickListener(null);
    sortnum2View = null;
    sortnum3View.setOnClickListener(null);
    sortnum3View = null;
  }
}
