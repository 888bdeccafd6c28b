/*
 * Connects DynamicAdditionOfGoodsActivity to its layout. It looks up six required views by id in a
 * source view, casts each one to its field type and stores it on the activity. ll_left_click,
 * ll_right_click and tv_cancel each get a debounced click listener that passes the clicked view to
 * onViewClicked, which switches on its id. The two RecyclerViews and the EditText are only
 * assigned. unbind clears all six fields and removes the three listeners, and it can succeed only
 * once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class DynamicAdditionOfGoodsActivity_ViewBinding implements Unbinder {
  private DynamicAdditionOfGoodsActivity target;

  private View llLeftClickView;

  private View llRightClickView;

  private View tvCancelView;

  @UiThread
  public DynamicAdditionOfGoodsActivity_ViewBinding(DynamicAdditionOfGoodsActivity target) {
    // With only an activity, the source is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicAdditionOfGoodsActivity_ViewBinding(final DynamicAdditionOfGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its error. The
    // view is kept in llLeftClickView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    // ll_right_click is cast to TextView, so that id must be a TextView in the layout.
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", TextView.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling and are not kept separately, so unbind only nulls their
    // fields.
    target.rvGoodsAddList = Utils.findRequiredViewAsType(source, R.id.rv_goods_add_list, "field 'rvGoodsAddList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsAdd = Utils.findRequiredViewAsType(source, R.id.rv_goods_add, "field 'rvGoodsAdd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicAdditionOfGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.llRightClick = null;
    target.rvGoodsAddList = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.rvGoodsAdd = null;

    // Each kept view loses its listener and its reference, so the detached activity is no longer
    // reachable through these views.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
