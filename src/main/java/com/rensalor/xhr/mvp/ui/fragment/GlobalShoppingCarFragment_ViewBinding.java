/*
 * Connects GlobalShoppingCarFragment to its layout. The constructor looks up each view under
 * source, casts it to the field's type and stores it on the fragment. Eight of these views also
 * get a listener that forwards the tapped view to the fragment's single onViewClicked, and those
 * eight are kept in this class's own fields. unbind must run at most once: it nulls every fragment
 * field, then detaches the eight listeners through the saved copies.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds GlobalShoppingCarFragment's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class GlobalShoppingCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which uses it as the once-only check.
   */
  private GlobalShoppingCarFragment target;

  /**
   * Plain View copy of llAll, kept so unbind can detach its listener without going through the
   * fragment.
   */
  private View viewLlAll;

  private View viewBtnDelete;

  private View viewBtnAddACollection;

  private View viewBtnConfirm;

  private View viewTvMoreRecommend;

  private View viewRlWorldGoods;

  private View viewTvManage;

  private View viewTvLogin;

  /**
   * target is final because each anonymous listener captures it; the listeners keep the fragment
   * reachable until unbind removes them.
   */
  @UiThread
  public GlobalShoppingCarFragment_ViewBinding(final GlobalShoppingCarFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", ImageView.class);
    // The view is fetched once as a View and then cast, so the listener, the saved copy and llAll
    // all refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onViewClicked must tell the eight sources apart
        // by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    // Named like a button but cast to TextView; a Button in the layout still passes, since Button
    // extends TextView.
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addACollection, "field 'btnAddACollection' and method 'onViewClicked'");
    target.btnAddACollection = Utils.castView(view, R.id.btn_addACollection, "field 'btnAddACollection'", TextView.class);
    viewBtnAddACollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // Cast to Button, so here a plain TextView in the layout would make castView throw.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onViewClicked'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    viewTvMoreRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.tv_title_recommend, "field 'tvTitleRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_world_goods, "field 'rlWorldGoods' and method 'onViewClicked'");
    target.rlWorldGoods = Utils.castView(view, R.id.rl_world_goods, "field 'rlWorldGoods'", RelativeLayout.class);
    viewRlWorldGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so a widget of any type with id view_tag is accepted.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    viewTvManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ConstraintLayout here is the androidx class while RecyclerView comes from the support
    // library; the layout must use the androidx widget under cl_login and cl_sum for the casts to
    // pass.
    target.clLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'clLogin'", ConstraintLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only and get no listener, so unbind keeps no saved copy for
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvWorldGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_world_goods_sum, "field 'tvWorldGoodsSum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.clSum = Utils.findRequiredViewAsType(source, R.id.cl_sum, "field 'clSum'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target is set to
    // null.
    GlobalShoppingCarFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled in the order they were bound; fragment code that runs after
    // unbind sees null for every one of them.
    target.cbAll = null;
    target.llAll = null;
    target.rvCar = null;
    target.rvRecommend = null;
    target.btnDelete = null;
    target.btnAddACollection = null;
    target.btnConfirm = null;
    target.tvMoreRecommend = null;
    target.tvTitleRecommend = null;
    target.rlWorldGoods = null;
    target.viewTag = null;
    target.tvManage = null;
    target.clLogin = null;
    target.llEmpty = null;
    target.tvLogin = null;
    target.tvTitle = null;
    target.llCar = null;
    target.tvMoneyTitle = null;
    target.tvWorldGoodsSum = null;
    target.tvMoney = null;
    target.clSum = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewLlAll.setOnClickListener(null);
    // Each listener is detached before its saved copy is dropped, since the copy is this class's
    // only way back to the view.
    viewLlAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnAddACollection.setOnClickListener(null);
    viewBtnAddACollection = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvMoreRecommend.setOnClickListener(null);
    viewTvMoreRecommend = null;
    viewRlWorldGoods.setOnClickListener(null);
    viewRlWorldGoods = null;
    viewTvManage.setOnClickListener(null);
    viewTvManage = null;
    viewTvLogin.setOnClickListener(null);
    // After this the binding holds no target and no views; a second unbind throws at the null
    // check.
    viewTvLogin = null;
  }
}
