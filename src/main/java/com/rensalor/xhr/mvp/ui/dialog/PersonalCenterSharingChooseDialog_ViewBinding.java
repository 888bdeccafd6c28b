/*
 * Wires PersonalCenterSharingChooseDialog to its layout. The constructor looks up six views in the
 * dialog window and stores them in the dialog's fields. Five of them get a debouncing click
 * listener that forwards the tapped view to onViewClicked, and tv_report_click is bound as a field
 * only. Each clickable view is also kept here, so unbind can detach its listener after clearing
 * the dialog's fields.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PersonalCenterSharingChooseDialog_ViewBinding implements Unbinder {
  private PersonalCenterSharingChooseDialog target;

  /**
   * Each clickable view has its own private field here, so unbind can still reach it after the
   * dialog's field has been set to null.
   */
  private View view2131297938;

  private View view2131297628;

  private View view2131297600;

  private View view2131297609;

  private View view2131296951;

  public PersonalCenterSharingChooseDialog_ViewBinding(PersonalCenterSharingChooseDialog target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterSharingChooseDialog_ViewBinding(final PersonalCenterSharingChooseDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent; castView throws the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_share_click, "field 'tvShareClick' and method 'onViewClicked'");
    target.tvShareClick = Utils.castView(view, R.id.tv_share_click, "field 'tvShareClick'", TextView.class);
    view2131297938 = view;
    // Repeat taps that arrive before the previous one was handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_click, "field 'tvCopyClick' and method 'onViewClicked'");
    target.tvCopyClick = Utils.castView(view, R.id.tv_copy_click, "field 'tvCopyClick'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blacklist_click, "field 'tvBlacklistClick' and method 'onViewClicked'");
    target.tvBlacklistClick = Utils.castView(view, R.id.tv_blacklist_click, "field 'tvBlacklistClick'", TextView.class);
    view2131297600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is set on the report entry, so taps on it never reach onViewClicked.
    target.tvReportClick = Utils.findRequiredViewAsType(source, R.id.tv_report_click, "field 'tvReportClick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_click, "field 'tvCancelClick' and method 'onViewClicked'");
    target.tvCancelClick = Utils.castView(view, R.id.tv_cancel_click, "field 'tvCancelClick'", TextView.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view2131296951 = view;
    // ll_close is a LinearLayout but gets the same forwarding listener as the text views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterSharingChooseDialog target = this.target;
    // A second unbind throws; the dialog avoids this by clearing its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareClick = null;
    target.tvCopyClick = null;
    target.tvBlacklistClick = null;
    target.tvReportClick = null;
    target.tvCancelClick = null;
    target.llClose = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // dialog through the captured target.
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
