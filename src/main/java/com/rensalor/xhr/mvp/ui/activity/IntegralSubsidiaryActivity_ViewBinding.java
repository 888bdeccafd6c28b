/*
 * Binds IntegralSubsidiaryActivity's nine view fields under a root view and sends clicks on the
 * back row, the banner's close control and the gotojifen view to the activity's onViewClicked.
 * unbind clears the fields, detaches the three listeners, and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralSubsidiaryActivity_ViewBinding implements Unbinder {
  private  IntegralSubsidiaryActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296939;

  /**
   * close and gotojifen have no field on the activity, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View view2131296536;

  private View view2131296704;

  public IntegralSubsidiaryActivity_ViewBinding(IntegralSubsidiaryActivity target) {
    // Looks views up in the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralSubsidiaryActivity_ViewBinding(final IntegralSubsidiaryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw, naming the field or method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", TextView.class);
    target.toast_name = Utils.findRequiredViewAsType(source, R.id.toast_name, "field 'toast_name'", TextView.class);
    target.toastlayout = Utils.findRequiredViewAsType(source, R.id.toastlayout, "field 'toastlayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    // The message names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotojifen, "method 'onViewClicked'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralSubsidiaryActivity target = this.target;
    // Fails on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.tvGain = null;
    target.tvUse = null;
    target.tvFrozen = null;
    target.toast_name = null;
    target.toastlayout = null;
    target.recyclerView = null;
    target.smallLayout = null;

    // Removing the listeners breaks the references that the anonymous listeners hold from these
    // views to the activity.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
