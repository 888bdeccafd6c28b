/*
 * Connects GlobalMyFragment's view fields and click handler to the inflated layout. The
 * constructor looks up every required id under the given root view, casts each one to its field's
 * type and stores it in the fragment. It gives twelve clickable views a debouncing listener that
 * forwards to onViewClicked, and it keeps those twelve views in its own fields. unbind clears the
 * fragment's view fields and the listeners, and works only once per binding. The fragment calls
 * bind when its view is created and unbind when it is destroyed.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ImageCountView;

public class GlobalMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and the null value marks the binding as cleared.
   */
  private GlobalMyFragment target;

  /**
   * Click views are kept here so unbind can remove their listeners; five of them, the order
   * shortcuts, have no field in the fragment.
   */
  private View llChatClickView;
  private View myActivitycenterClickView;
  private View myAddressClickView;
  private View myMyAppraiseClickView;
  private View myCollectClickView;
  private View myQouponClickView;
  private View allOrdersClickView;
  private View toSendTheGoodsClickView;
  private View obligationClickView;
  private View waitForReceivingClickView;
  private View remainToBeEvaluatedClickView;
  private View myJuanClickView;

  /**
   * Every id used below must be in source, or the lookup throws with the description text naming
   * the missing field or method.
   */
  public GlobalMyFragment_ViewBinding(final GlobalMyFragment target, View source) {
    this.target = target;

    View view;
    // The same view is both stored in a fragment field and given a click listener, so it is looked
    // up once and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_chat_click, "field 'llChatClick' and method 'onViewClicked'");
    target.llChatClick = Utils.castView(view, R.id.ll_chat_click, "field 'llChatClick'", LinearLayout.class);
    llChatClickView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step runs on the
    // main thread, and then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one call; a view of the wrong type throws at bind time, not at first
    // use.
    target.llUpView = Utils.findRequiredViewAsType(source, R.id.ll_up_view, "field 'llUpView'", FrameLayout.class);
    target.ivHeadClick = Utils.findRequiredViewAsType(source, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings, "field 'tvMyEarnings'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    target.ivDmCloseClick = Utils.findRequiredViewAsType(source, R.id.iv_dm_close_click, "field 'ivDmCloseClick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_activitycenter_click, "field 'myActivitycenterClick' and method 'onViewClicked'");
    target.myActivitycenterClick = Utils.castView(view, R.id.my_activitycenter_click, "field 'myActivitycenterClick'", LinearLayout.class);
    myActivitycenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_click, "field 'myAddressClick' and method 'onViewClicked'");
    target.myAddressClick = Utils.castView(view, R.id.my_address_click, "field 'myAddressClick'", LinearLayout.class);
    myAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_my_appraise_click, "field 'myMyAppraiseClick' and method 'onViewClicked'");
    target.myMyAppraiseClick = Utils.castView(view, R.id.my_my_appraise_click, "field 'myMyAppraiseClick'", LinearLayout.class);
    myMyAppraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_click, "field 'myCollectClick' and method 'onViewClicked'");
    target.myCollectClick = Utils.castView(view, R.id.my_collect_click, "field 'myCollectClick'", LinearLayout.class);
    myCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qoupon_click, "field 'myQouponClick' and method 'onViewClicked'");
    target.myQouponClick = Utils.castView(view, R.id.my_qoupon_click, "field 'myQouponClick'", LinearLayout.class);
    myQouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields and get no listener.
    target.llMyintegral = Utils.findRequiredViewAsType(source, R.id.ll_my_integral, "field 'llMyintegral'", LinearLayout.class);
    target.ivHeadTag = Utils.findRequiredViewAsType(source, R.id.iv_head_tag, "field 'ivHeadTag'", ImageView.class);
    target.llMyEarnings = Utils.findRequiredViewAsType(source, R.id.ll_my_earnings, "field 'llMyEarnings'", LinearLayout.class);
    target.llMyTangyuan = Utils.findRequiredViewAsType(source, R.id.ll_my_tangyuan, "field 'llMyTangyuan'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Stored as a plain View, so no cast is needed.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    target.icRedPoint = Utils.findRequiredViewAsType(source, R.id.ic_red_point, "field 'icRedPoint'", ImageView.class);
    // Bound only for its click method, so the fragment has no field for it and only this class
    // keeps the reference.
    view = Utils.findRequiredView(source, R.id.all_orders_click, "method 'onViewClicked'");
    allOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_send_the_goods_click, "method 'onViewClicked'");
    toSendTheGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obligation_click, "method 'onViewClicked'");
    obligationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_for_receiving_click, "method 'onViewClicked'");
    waitForReceivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remain_to_be_evaluated_click, "method 'onViewClicked'");
    remainToBeEvaluatedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_juan_click, "method 'onViewClicked'");
    myJuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalMyFragment target = this.target;
    // A second unbind call fails here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding already counts as cleared while the
    // views are released.
    this.target = null;

    // After this the fragment holds none of the old views, so code such as the banner timer must
    // check for null.
    target.llChatClick = null;
    target.llUpView = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvVipLevel = null;
    target.tvId = null;
    target.tvMyEarnings = null;
    target.tvMyIntegral = null;
    target.tvDiscountCoupon = null;
    target.vpAd = null;
    target.splashIndicator = null;
    target.ivDmCloseClick = null;
    target.myActivitycenterClick = null;
    target.myAddressClick = null;
    target.myMyAppraiseClick = null;
    target.myCollectClick = null;
    target.myQouponClick = null;
    target.llMyintegral = null;
    target.ivHeadTag = null;
    target.llMyEarnings = null;
    target.llMyTangyuan = null;
    target.rlBanner = null;
    target.viewTag = null;
    target.icRedPoint = null;

    // Removing each listener drops the anonymous object that points back to the fragment, so old
    // views no longer keep it reachable.
    llChatClickView.setOnClickListener(null);
    llChatClickView = null;
    myActivitycenterClickView.setOnClickListener(null);
    myActivitycenterClickView = null;
    myAddressClickView.setOnClickListener(null);
    myAddressClickView = null;
    myMyAppraiseClickView.setOnClickListener(null);
    myMyAppraiseClickView = null;
    myCollectClickView.setOnClickListener(null);
    myCollectClickView = null;
    myQouponClickView.setOnClickListener(null);
    myQouponClickView = null;
    allOrdersClickView.setOnClickListener(null);
    allOrdersClickView = null;
    toSendTheGoodsClickView.setOnClickListener(null);
    toSendTheGoodsClickView = null;
    obligationClickView.setOnClickListener(null);
    obligationClickView = null;
    waitForReceivingClickView.setOnClickListener(null);
    waitForReceivingClickView = null;
    remainToBeEvaluatedClickView.setOnClickListener(null);
    remainToBeEvaluatedClickView = null;
    myJuanClickView.setOnClickListener(null);
    myJuanClickView = null;
  }
}
