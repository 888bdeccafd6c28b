/*
 * Connects EditCommodityActivity's view fields to the views in its layout and routes clicks on the
 * back, select-all, cancel and delete views to its onViewClicked. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls the
 * target's fields and those listeners, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private EditCommodityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131296939;

  private View view2131296504;

  private View view2131297609;

  private View view2131297656;

  /**
   * Binds against the window's decor view, so every required id must be somewhere in the
   * activity's view tree.
   */
  public EditCommodityActivity_ViewBinding(EditCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCommodityActivity_ViewBinding(final EditCommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing; the same View is
    // cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    // Passes the click to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all_click, "field 'checkAllClick' and method 'onViewClicked'");
    target.checkAllClick = Utils.castView(view, R.id.check_all_click, "field 'checkAllClick'", ImageView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_click, "field 'tvCancelClick' and method 'onViewClicked'");
    target.tvCancelClick = Utils.castView(view, R.id.tv_cancel_click, "field 'tvCancelClick'", TextView.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_click, "field 'tvDeleteClick' and method 'onViewClicked'");
    target.tvDeleteClick = Utils.castView(view, R.id.tv_delete_click, "field 'tvDeleteClick'", TextView.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCommodityActivity target = this.target;
    // Guards against a second unbind, since the references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.checkAllClick = null;
    target.tvCancelClick = null;
    target.tvDeleteClick = null;
    target.tvTitle = null;

    // Detaching the listener drops its reference to the activity before the kept view is released.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
  }
}
