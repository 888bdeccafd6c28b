/*
 * Connects the views of a shopping-cart fragment's layout to the fragment's fields, and sends
 * clicks on eight of them to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each view by id inside the given root, casts it to the field's type and stores it on
 * the target. Clickable views are also kept in this object's own fields. unbind then clears the
 * target's fields and removes the listeners, and it can succeed only once after the constructor
 * has run.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a second call.
   */
  private ShoppingCarFragment target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can still remove its
   * listener after the target's fields have been set to null.
   */
  private View tvManageView;
  private View rlWorldGoodsView;
  private View btnConfirmView;
  private View tvLoginView;
  private View tvMoreRecommendView;
  private View btnDeleteView;
  private View btnAddACollectionView;
  private View llAllView;

  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a change of widget type in the
    // layout fails here at bind time rather than at first use.
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed, so a fast double tap reaches onViewClicked once. The clicked view is passed
    // through, so the fragment must tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // object, so unbind only nulls them on the target.
    target.clLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'clLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_world_goods, "field 'rlWorldGoods' and method 'onViewClicked'");
    target.rlWorldGoods = Utils.castView(view, R.id.rl_world_goods, "field 'rlWorldGoods'", RelativeLayout.class);
    rlWorldGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.clSum = Utils.findRequiredViewAsType(source, R.id.cl_sum, "field 'clSum'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorldGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_world_goods_sum, "field 'tvWorldGoodsSum'", TextView.class);
    target.tvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.tv_title_recommend, "field 'tvTitleRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onViewClicked'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    tvMoreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    // btnDelete and btnAddACollection are cast to TextView rather than Button, so the layout may
    // use any TextView subclass at these ids.
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addACollection, "field 'btnAddACollection' and method 'onViewClicked'");
    target.btnAddACollection = Utils.castView(view, R.id.btn_addACollection, "field 'btnAddACollection'", TextView.class);
    btnAddACollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewTag stays a plain View with no cast, so any widget type at this id is accepted.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the lines below can still clear the
    // fragment's fields.
    ShoppingCarFragment target = this.target;
    // A second unbind stops here, before it can reach the view fields that were nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected even while
    // the fragment object itself stays alive.
    target.tvManage = null;
    target.clLogin = null;
    target.rlWorldGoods = null;
    target.rvCar = null;
    target.llCar = null;
    target.rvRecommend = null;
    target.cbAll = null;
    target.btnConfirm = null;
    target.tvMoney = null;
    target.clSum = null;
    target.tvTitle = null;
    target.tvLogin = null;
    target.tvWorldGoodsSum = null;
    target.tvTitleRecommend = null;
    target.tvMoreRecommend = null;
    target.tvMoneyTitle = null;
    target.btnDelete = null;
    target.btnAddACollection = null;
    target.viewTag = null;
    target.llAll = null;
    target.llEmpty = null;

    // Removing each listener drops the anonymous class, which captures the fragment, from the
    // view. Nulling the field then releases the view from this object.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    rlWorldGoodsView.setOnClickListener(null);
    rlWorldGoodsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvMoreRecommendView.setOnClickListener(null);
    tvMoreRecommendView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAddACollectionView.setOnClickListener(null);
    btnAddACollectionView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
