/*
 * Connects GoodsDetailActivity to its layout. The constructor finds each required view by id,
 * stores most of them in the activity's fields, and gives twenty views a debounced click listener
 * that passes the tapped view to target.onViewClicked(View). The binding keeps its own reference
 * to each of those twenty views, because ten of them have no activity field. After nulling every
 * activity field, unbind() uses these references to detach the listeners. The constructors are
 * marked for the UI thread.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ImageCountView;

/**
 * Binds GoodsDetailActivity's views and sends taps on its clickable views to onViewClicked; unbind
 * undoes all of it.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which clears it first; a null value is how a
   * repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Held apart from target.shareImg, so the listener can still be removed after the activity field
   * has been nulled.
   */
  private View viewShareImg;

  private View viewTvShareGet;

  private View viewTvAddShopCar;

  private View viewTvGoBuy;

  private View viewTvSaveMaterial;

  private View viewTvShareMaterial;

  private View viewLlDetailKanBottom;

  private View viewLlIntroduce;

  private View viewIvBack;

  private View viewIvMore;

  /**
   * From this field on, the held views have no matching field in the activity, so these references
   * are the binding's only handle on them.
   */
  private View viewTvShopCar;

  private View viewTvDetailSeckill;

  private View viewTvGoodDetailAllComment;

  private View viewTvGoodDetailAllDress;

  private View viewTvGoodDetailAllMaterial;

  private View viewTvPreShopCar;

  private View viewLlDetailPreNext;

  private View viewLlGroup;

  private View viewTvMorePin;

  private View viewLlBuy;

  /**
   * The activity's content view must already be set, or every required lookup fails.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // If a lookup below throws, the constructor never returns, so no binding exists to unbind. The
    // fields and listeners set before the failure stay on the activity.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbars_tail, "field 'toolbaretail'", Toolbar.class);
    // Views that are both a field and a click target are found first and then cast. castView fails
    // if the view is not an ImageView, and its message names the field.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    viewShareImg = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty listeners call the same method, so any per-view behaviour has to come from
        // p0, the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // The id br and the field name differ; the lookup follows the id, so the layout must keep br.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.br, "field 'bannerLayout'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountdownView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The id view_count_indicator must be an ImageCountView in the layout, or the typed lookup
    // fails.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_count_indicator, "field 'indicator'", ImageCountView.class);
    // Same field-plus-listener pattern as share_img, here for a TextView.
    view = Utils.findRequiredView(source, R.id.tv_share_get, "field 'tv_share_get' and method 'onViewClicked'");
    target.tv_share_get = Utils.castView(view, R.id.tv_share_get, "field 'tv_share_get'", TextView.class);
    viewTvShareGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like these get no listener and no binding-held reference, because unbind only
    // needs to null their fields.
    target.tv_good_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_price, "field 'tv_good_detail_price'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_good_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tv_good_detail_name'", TextView.class);
    target.ll_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    target.iv_no_comment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'iv_no_comment'", ImageView.class);
    target.iv_good_detail_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_good_detail_comment_head, "field 'iv_good_detail_comment_head'", ImageView.class);
    target.tv_good_detail_comment_nick = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_comment_nick, "field 'tv_good_detail_comment_nick'", TextView.class);
    target.tv_good_detail_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_comment_time, "field 'tv_good_detail_comment_time'", TextView.class);
    target.tv_good_detail_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_comment_content, "field 'tv_good_detail_comment_content'", TextView.class);
    target.ll_detail_seckill_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_seckill_bottom, "field 'll_detail_seckill_bottom'", LinearLayout.class);
    // tv_add_shop_car and tv_goBuy are each both a field and a click target, and both listeners go
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tv_add_shop_car' and method 'onViewClicked'");
    target.tv_add_shop_car = Utils.castView(view, R.id.tv_add_shop_car, "field 'tv_add_shop_car'", TextView.class);
    viewTvAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goBuy, "field 'tv_goBuy' and method 'onViewClicked'");
    target.tv_goBuy = Utils.castView(view, R.id.tv_goBuy, "field 'tv_goBuy'", TextView.class);
    viewTvGoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_detail_seckill_header is a ConstraintLayout from androidx, while the other views here
    // come from the support library.
    target.ll_detail_pre_header = Utils.findRequiredViewAsType(source, R.id.ll_detail_pre_header, "field 'll_detail_pre_header'", LinearLayout.class);
    target.cl_detail_seckill_header = Utils.findRequiredViewAsType(source, R.id.cl_detail_seckill_header, "field 'cl_detail_seckill_header'", ConstraintLayout.class);
    target.tv_detail_tab02 = Utils.findRequiredViewAsType(source, R.id.tv_detail_tab02, "field 'tv_detail_tab02'", TextView.class);
    target.tv_detail_header = Utils.findRequiredViewAsType(source, R.id.tv_detail_header, "field 'tv_detail_header'", TextView.class);
    target.tv_detail_header_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_header_price, "field 'tv_detail_header_price'", TextView.class);
    target.tv_detail_before_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_before_price, "field 'tv_detail_before_price'", TextView.class);
    target.tv_detail_seckill_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_seckill_price, "field 'tv_detail_seckill_price'", TextView.class);
    target.tv_good_detail_label = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_label, "field 'tv_good_detail_label'", TextView.class);
    target.tv_detail_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_detail_buy_count, "field 'tv_detail_buy_count'", TextView.class);
    target.tv_detail_pre_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_pre_price, "field 'tv_detail_pre_price'", TextView.class);
    target.ll_pin_view = Utils.findRequiredViewAsType(source, R.id.ll_pin_view, "field 'll_pin_view'", LinearLayout.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_pin_price = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tv_pin_price'", TextView.class);
    target.ll_detail_material = Utils.findRequiredViewAsType(source, R.id.ll_detail_material, "field 'll_detail_material'", LinearLayout.class);
    // The field is tvSaveMaterial but the id is tv_save_material; renaming either means updating
    // this line.
    view = Utils.findRequiredView(source, R.id.tv_save_material, "field 'tvSaveMaterial' and method 'onViewClicked'");
    target.tvSaveMaterial = Utils.castView(view, R.id.tv_save_material, "field 'tvSaveMaterial'", TextView.class);
    viewTvSaveMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for tv_share_material, stored in tvShareMaterial.
    view = Utils.findRequiredView(source, R.id.tv_share_material, "field 'tvShareMaterial' and method 'onViewClicked'");
    target.tvShareMaterial = Utils.castView(view, R.id.tv_share_material, "field 'tvShareMaterial'", TextView.class);
    viewTvShareMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole LinearLayout is the click target here, so taps anywhere inside it reach
    // onViewClicked with this container as p0.
    view = Utils.findRequiredView(source, R.id.ll_detail_kan_bottom, "field 'll_detail_kan_bottom' and method 'onViewClicked'");
    target.ll_detail_kan_bottom = Utils.castView(view, R.id.ll_detail_kan_bottom, "field 'll_detail_kan_bottom'", LinearLayout.class);
    viewLlDetailKanBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These bottom containers are only stored, not made clickable.
    target.ll_detail_pin_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_pin_bottom, "field 'll_detail_pin_bottom'", LinearLayout.class);
    target.ll_detail_pre_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_pre_bottom, "field 'll_detail_pre_bottom'", LinearLayout.class);
    target.ll_detail_pre_end = Utils.findRequiredViewAsType(source, R.id.ll_detail_pre_end, "field 'll_detail_pre_end'", LinearLayout.class);
    target.tv_detail_pre_end_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_pre_end_time, "field 'tv_detail_pre_end_time'", TextView.class);
    target.ll_detail_normal_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_normal_bottom, "field 'll_detail_normal_bottom'", LinearLayout.class);
    // ll_introduce is another container that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'll_introduce' and method 'onViewClicked'");
    target.ll_introduce = Utils.castView(view, R.id.ll_introduce, "field 'll_introduce'", LinearLayout.class);
    viewLlIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title_view = Utils.findRequiredViewAsType(source, R.id.rl_title_view, "field 'rl_title_view'", RelativeLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.ll_zb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'll_zb'", LinearLayout.class);
    target.tv_good_detail_sort = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_sort, "field 'tv_good_detail_sort'", TextView.class);
    // rl_goods, rl_hot and rl_sucai must all be RecyclerViews in the layout.
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
    target.rl_hot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rl_hot'", RecyclerView.class);
    target.rl_sucai = Utils.findRequiredViewAsType(source, R.id.rl_sucai, "field 'rl_sucai'", RecyclerView.class);
    // Only the reference is stored here; unbind later just sets the field to null.
    target.web_good_detail = Utils.findRequiredViewAsType(source, R.id.web_good_detail, "field 'web_good_detail'", WebView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // iv_back and iv_more use the same field-plus-listener pattern and go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From tv_shop_car on, views are bound only for clicks. findRequiredView still throws if the
    // id is absent, but without a cast any View type is accepted.
    view = Utils.findRequiredView(source, R.id.tv_shop_car, "method 'onViewClicked'");
    viewTvShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_shop_car, tv_detail_seckill is reachable later only through viewTvDetailSeckill.
    view = Utils.findRequiredView(source, R.id.tv_detail_seckill, "method 'onViewClicked'");
    viewTvDetailSeckill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tv_good_detail_all_* views are bound here one after another, each to the shared
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_all_comment, "method 'onViewClicked'");
    viewTvGoodDetailAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_all_dress, "method 'onViewClicked'");
    viewTvGoodDetailAllDress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_all_material, "method 'onViewClicked'");
    viewTvGoodDetailAllMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_pre_shop_car is bound separately from tv_shop_car; both reach onViewClicked, so the two
    // are told apart only by p0.
    view = Utils.findRequiredView(source, R.id.tv_pre_shop_car, "method 'onViewClicked'");
    viewTvPreShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_detail_pre_next is a click-only view; no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.ll_detail_pre_next, "method 'onViewClicked'");
    viewLlDetailPreNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_group and tv_more_pin follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    viewLlGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pin, "method 'onViewClicked'");
    viewTvMorePin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_buy is the last of the twenty click targets; unbind clears it last as well.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Utils.listOf keeps argument order, so tabList.get(0) is tv_1 and get(3) is tv_4. Each
    // element is a required lookup, so all four ids must exist as TextViews.
    target.tabList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tabList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep using the activity after the field is cleared just
    // below.
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call stop at the check above instead of
    // repeating the nulling.
    this.target = null;

    // Every field the constructor assigned, tabList included, is nulled here, so a new binding in
    // the constructor needs a matching line.
    target.toolbaretail = null;
    target.shareImg = null;
    target.bannerLayout = null;
    target.tv_name = null;
    target.countDownView = null;
    target.tv_deposit = null;
    target.viewPager = null;
    target.indicator = null;
    target.tv_share_get = null;
    target.tv_good_detail_price = null;
    target.tvContent = null;
    target.tv_good_detail_name = null;
    target.ll_comment_content = null;
    target.iv_no_comment = null;
    target.iv_good_detail_comment_head = null;
    target.tv_good_detail_comment_nick = null;
    target.tv_good_detail_comment_time = null;
    target.tv_good_detail_comment_content = null;
    target.ll_detail_seckill_bottom = null;
    target.tv_add_shop_car = null;
    target.tv_goBuy = null;
    target.ll_detail_pre_header = null;
    target.cl_detail_seckill_header = null;
    target.tv_detail_tab02 = null;
    target.tv_detail_header = null;
    target.tv_detail_header_price = null;
    target.tv_detail_before_price = null;
    target.tv_detail_seckill_price = null;
    target.tv_good_detail_label = null;
    target.tv_detail_buy_count = null;
    target.tv_detail_pre_price = null;
    target.ll_pin_view = null;
    target.tv_one_price = null;
    target.tv_pin_price = null;
    target.ll_detail_material = null;
    target.tvSaveMaterial = null;
    target.tvShareMaterial = null;
    target.ll_detail_kan_bottom = null;
    target.ll_detail_pin_bottom = null;
    target.ll_detail_pre_bottom = null;
    target.ll_detail_pre_end = null;
    target.tv_detail_pre_end_time = null;
    target.ll_detail_normal_bottom = null;
    target.ll_introduce = null;
    target.rl_title_view = null;
    target.ll_money = null;
    target.ll_sort = null;
    target.ll_zb = null;
    target.tv_good_detail_sort = null;
    target.rl_goods = null;
    target.rl_hot = null;
    target.rl_sucai = null;
    target.web_good_detail = null;
    target.appBar = null;
    target.ll_comment = null;
    target.NestedScrollView = null;
    target.llTitle = null;
    target.toolbarLayout = null;
    target.iv_back = null;
    target.iv_more = null;
    // Only the list reference is dropped; the four TextViews in it are not changed.
    target.tabList = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
    // Each listener captured the activity through the final constructor parameter, so removing it
    // drops the view's reference to the activity.
    viewTvShareGet.setOnClickListener(null);
    viewTvShareGet = null;
    viewTvAddShopCar.setOnClickListener(null);
    viewTvAddShopCar = null;
    viewTvGoBuy.setOnClickListener(null);
    viewTvGoBuy = null;
    viewTvSaveMaterial.setOnClickListener(null);
    viewTvSaveMaterial = null;
    viewTvShareMaterial.setOnClickListener(null);
    viewTvShareMaterial = null;
    viewLlDetailKanBottom.setOnClickListener(null);
    viewLlDetailKanBottom = null;
    viewLlIntroduce.setOnClickListener(null);
    viewLlIntroduce = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    // These last ten views have no activity field, so this is the only place their listeners are
    // removed.
    viewTvShopCar.setOnClickListener(null);
    viewTvShopCar = null;
    viewTvDetailSeckill.setOnClickListener(null);
    viewTvDetailSeckill = null;
    viewTvGoodDetailAllComment.setOnClickListener(null);
    viewTvGoodDetailAllComment = null;
    viewTvGoodDetailAllDress.setOnClickListener(null);
    viewTvGoodDetailAllDress = null;
    viewTvGoodDetailAllMaterial.setOnClickListener(null);
    viewTvGoodDetailAllMaterial = null;
    viewTvPreShopCar.setOnClickListener(null);
    viewTvPreShopCar = null;
    viewLlDetailPreNext.setOnClickListener(null);
    viewLlDetailPreNext = null;
    viewLlGroup.setOnClickListener(null);
    viewLlGroup = null;
    viewTvMorePin.setOnClickListener(null);
    viewTvMorePin = null;
    viewLlBuy.setOnClickListener(null);
    // Once this line runs, the binding holds no views and no activity.
    viewLlBuy = null;
  }
}
