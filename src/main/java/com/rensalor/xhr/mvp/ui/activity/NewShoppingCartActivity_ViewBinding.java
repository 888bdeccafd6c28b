/*
 * Binds the shopping-cart screen's views to fields of a NewShoppingCartActivity and wires six of
 * them to its single onViewClicked handler, then undoes both in unbind. The constructor looks each
 * view up by id under the given root, casts it to the field's declared type and stores it on the
 * target. Clickable views are also kept in private fields so unbind can detach their listeners
 * later. unbind may run only once, after which the activity's bound view fields are null.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewShoppingCartActivity target;

  /**
   * Views that received click listeners, kept here so unbind can remove the listeners even after
   * it has nulled the activity's own fields; the constructor sets every one or throws, so none is
   * null when unbind runs.
   */
  private View llBackClickView;
  private View tvManageClickView;
  private View llAllClickView;
  private View btnConfirmClickView;
  private View btnDeleteClickView;
  private View btnAddACollectionClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public NewShoppingCartActivity_ViewBinding(NewShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewShoppingCartActivity_ViewBinding(final NewShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error message; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    // All six listeners call the same onViewClicked, which must tell them apart by view id; the
    // debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_click, "field 'tvManageClick' and method 'onViewClicked'");
    target.tvManageClick = Utils.castView(view, R.id.tv_manage_click, "field 'tvManageClick'", TextView.class);
    tvManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // there is no listener to remove later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_click, "field 'llAllClick' and method 'onViewClicked'");
    target.llAllClick = Utils.castView(view, R.id.ll_all_click, "field 'llAllClick'", LinearLayout.class);
    llAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_click, "field 'btnConfirmClick' and method 'onViewClicked'");
    target.btnConfirmClick = Utils.castView(view, R.id.btn_confirm_click, "field 'btnConfirmClick'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_click, "field 'btnDeleteClick' and method 'onViewClicked'");
    // The delete and add-to-collection views are cast to TextView, so the layout must declare them
    // as TextView or a subclass such as Button.
    target.btnDeleteClick = Utils.castView(view, R.id.btn_delete_click, "field 'btnDeleteClick'", TextView.class);
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addACollection_click, "field 'btnAddACollectionClick' and method 'onViewClicked'");
    target.btnAddACollectionClick = Utils.castView(view, R.id.btn_addACollection_click, "field 'btnAddACollectionClick'", TextView.class);
    btnAddACollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSum = Utils.findRequiredViewAsType(source, R.id.cl_sum, "field 'clSum'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewShoppingCartActivity target = this.target;
    // The first call nulls target, so a repeated unbind fails fast here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvManageClick = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.cbAll = null;
    target.llAllClick = null;
    target.btnConfirmClick = null;
    target.tvMoneyTitle = null;
    target.tvMoney = null;
    target.btnDeleteClick = null;
    target.btnAddACollectionClick = null;
    target.clSum = null;

    // Removing each listener stops the view from calling back into the activity after unbinding;
    // the stored reference is then dropped.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvManageClickView.setOnClickListener(null);
    tvManageClickView = null;
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    btnAddACollectionClickView.setOnClickListener(null);
    btnAddACollectionClickView = null;
  }
}
