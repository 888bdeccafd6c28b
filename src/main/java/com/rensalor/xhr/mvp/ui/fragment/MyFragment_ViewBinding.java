/*
 * Connects MyFragment to its layout. The constructor finds each view under source, casts it to the
 * field's type and assigns it to the fragment. 29 of those views also receive a listener that
 * passes the tapped view to the fragment's single onViewClicked, and each of the 29 is kept in a
 * View field here. unbind runs once: it nulls the fragment's 44 view fields, then detaches the 29
 * listeners through the saved copies. Two views stand apart: my_kefu_click is stored in the field
 * myAdviceClick, and my_advice_click has a listener but no fragment field.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;
import com.rensalor.xhr.widget.ImageCountView;

/**
 * Binds MyFragment's views and sends taps on its clickable views to onViewClicked; unbind undoes
 * all of it.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which takes it as the sign that the bindings are
   * still live.
   */
  private MyFragment target;

  /**
   * Each saved view matches one listener set in the constructor; unbind needs these because it has
   * already nulled the fragment's fields when it detaches the listeners.
   */
  private View viewLlBackClick;

  private View viewLlChatClick;

  private View viewIvHeadClick;

  private View viewLlMyEarnings;

  private View viewLlMyIntegral;

  private View viewLlMyTangyuan;

  private View viewLlMyMysmallshopClick;

  private View viewMyMywechatbusinessClick;

  private View viewMyCollectClick;

  private View viewMyJuanClick;

  private View viewMySpecialClick;

  private View viewMyActivitycenterClick;

  private View viewMyHongrenClick;

  private View viewMyPromotersClick;

  private View viewMyPinClick;

  private View viewMyCardClick;

  private View viewMyQouponClick;

  private View viewMyFriendsClick;

  private View viewMyAddressClick;

  private View viewMyPromotorderClick;

  /**
   * Holds the my_kefu_click view, whose fragment field is myAdviceClick.
   */
  private View viewMyKefuClick;

  private View viewMyRankinglistClick;

  private View viewMyMyAppraiseClick;

  private View viewIvDmCloseClick;

  private View viewMySettingClick;

  private View viewMyTelecastapplyClick;

  private View viewMyVipCenterClick;

  private View viewMyBargainClick;

  /**
   * Holds the my_advice_click view, the only clickable view here with no matching fragment field.
   */
  private View viewMyAdviceClick;

  /**
   * If any lookup throws, the fields assigned before it stay set on the fragment and no binding
   * object is returned, so nothing here clears them.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every clickable view; each one is copied into its saved field before the next
    // lookup overwrites it.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // The layout must hold a CustomViewPager, or a subclass of it, under vp, or castView throws.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.icRedPoint = Utils.findRequiredViewAsType(source, R.id.ic_red_point, "field 'icRedPoint'", ImageView.class);
    // The quoted text names the field and method the view serves, and it appears in the exception
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    // Must be saved before view is reassigned below, or unbind could not reach this view.
    viewLlBackClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked tells its 29 sources
        // apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_click, "field 'llChatClick' and method 'onViewClicked'");
    target.llChatClick = Utils.castView(view, R.id.ll_chat_click, "field 'llChatClick'", LinearLayout.class);
    viewLlChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_click, "field 'ivHeadClick' and method 'onViewClicked'");
    target.ivHeadClick = Utils.castView(view, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    viewIvHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields such as tvName and tvId are bound with a single typed lookup and get no
    // listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Cast to ImageView despite the tv prefix; the layout element must be an ImageView.
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", ImageView.class);
    target.tvMyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings, "field 'tvMyEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_earnings, "field 'llMyEarnings' and method 'onViewClicked'");
    target.llMyEarnings = Utils.castView(view, R.id.ll_my_earnings, "field 'llMyEarnings'", LinearLayout.class);
    viewLlMyEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    // The fragment field is llMyintegral with a lower-case i while the saved copy is
    // viewLlMyIntegral; both refer to ll_my_integral.
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyintegral' and method 'onViewClicked'");
    target.llMyintegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyintegral'", LinearLayout.class);
    viewLlMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between two clickable rows but given no listener.
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_tangyuan, "field 'llMyTangyuan' and method 'onViewClicked'");
    target.llMyTangyuan = Utils.castView(view, R.id.ll_my_tangyuan, "field 'llMyTangyuan'", LinearLayout.class);
    viewLlMyTangyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row keeps the ll_ prefix in its field and saved names, unlike the my_*_click rows that
    // follow, which are all cast to LinearLayout as well.
    view = Utils.findRequiredView(source, R.id.ll_my_mysmallshop_click, "field 'llMyMysmallshopClick' and method 'onViewClicked'");
    target.llMyMysmallshopClick = Utils.castView(view, R.id.ll_my_mysmallshop_click, "field 'llMyMysmallshopClick'", LinearLayout.class);
    viewLlMyMysmallshopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mywechatbusiness_click, "field 'myMywechatbusinessClick' and method 'onViewClicked'");
    target.myMywechatbusinessClick = Utils.castView(view, R.id.my_mywechatbusiness_click, "field 'myMywechatbusinessClick'", LinearLayout.class);
    viewMyMywechatbusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_click, "field 'myCollectClick' and method 'onViewClicked'");
    target.myCollectClick = Utils.castView(view, R.id.my_collect_click, "field 'myCollectClick'", LinearLayout.class);
    viewMyCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_juan_click, "field 'myJuanClick' and method 'onViewClicked'");
    target.myJuanClick = Utils.castView(view, R.id.my_juan_click, "field 'myJuanClick'", LinearLayout.class);
    viewMyJuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_special_click, "field 'mySpecialClick' and method 'onViewClicked'");
    target.mySpecialClick = Utils.castView(view, R.id.my_special_click, "field 'mySpecialClick'", LinearLayout.class);
    viewMySpecialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_activitycenter_click, "field 'myActivitycenterClick' and method 'onViewClicked'");
    target.myActivitycenterClick = Utils.castView(view, R.id.my_activitycenter_click, "field 'myActivitycenterClick'", LinearLayout.class);
    viewMyActivitycenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hongren_click, "field 'myHongrenClick' and method 'onViewClicked'");
    target.myHongrenClick = Utils.castView(view, R.id.my_hongren_click, "field 'myHongrenClick'", LinearLayout.class);
    viewMyHongrenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_promoters_click, "field 'myPromotersClick' and method 'onViewClicked'");
    target.myPromotersClick = Utils.castView(view, R.id.my_promoters_click, "field 'myPromotersClick'", LinearLayout.class);
    viewMyPromotersClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llUpView is a FrameLayout bound without a listener, in the middle of the run of clickable
    // rows.
    target.llUpView = Utils.findRequiredViewAsType(source, R.id.ll_up_view, "field 'llUpView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.my_pin_click, "field 'myPinClick' and method 'onViewClicked'");
    target.myPinClick = Utils.castView(view, R.id.my_pin_click, "field 'myPinClick'", LinearLayout.class);
    viewMyPinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card_click, "field 'myCardClick' and method 'onViewClicked'");
    target.myCardClick = Utils.castView(view, R.id.my_card_click, "field 'myCardClick'", LinearLayout.class);
    viewMyCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qoupon_click, "field 'myQouponClick' and method 'onViewClicked'");
    target.myQouponClick = Utils.castView(view, R.id.my_qoupon_click, "field 'myQouponClick'", LinearLayout.class);
    viewMyQouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friends_click, "field 'myFriendsClick' and method 'onViewClicked'");
    target.myFriendsClick = Utils.castView(view, R.id.my_friends_click, "field 'myFriendsClick'", LinearLayout.class);
    viewMyFriendsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_click, "field 'myAddressClick' and method 'onViewClicked'");
    target.myAddressClick = Utils.castView(view, R.id.my_address_click, "field 'myAddressClick'", LinearLayout.class);
    viewMyAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_promotorder_click, "field 'myPromotorderClick' and method 'onViewClicked'");
    target.myPromotorderClick = Utils.castView(view, R.id.my_promotorder_click, "field 'myPromotorderClick'", LinearLayout.class);
    viewMyPromotorderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id my_kefu_click is assigned to the field myAdviceClick, and the quoted text
    // names that field.
    view = Utils.findRequiredView(source, R.id.my_kefu_click, "field 'myAdviceClick' and method 'onViewClicked'");
    target.myAdviceClick = Utils.castView(view, R.id.my_kefu_click, "field 'myAdviceClick'", LinearLayout.class);
    // Its saved copy is named after the id instead, so the two names differ for the same view.
    viewMyKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rankinglist_click, "field 'myRankinglistClick' and method 'onViewClicked'");
    target.myRankinglistClick = Utils.castView(view, R.id.my_rankinglist_click, "field 'myRankinglistClick'", LinearLayout.class);
    viewMyRankinglistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_my_appraise_click, "field 'myMyAppraiseClick' and method 'onViewClicked'");
    target.myMyAppraiseClick = Utils.castView(view, R.id.my_my_appraise_click, "field 'myMyAppraiseClick'", LinearLayout.class);
    viewMyMyAppraiseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One of only two clickable ImageViews, with ivHeadClick; any other widget type under this id
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_dm_close_click, "field 'ivDmCloseClick' and method 'onViewClicked'");
    target.ivDmCloseClick = Utils.castView(view, R.id.iv_dm_close_click, "field 'ivDmCloseClick'", ImageView.class);
    viewIvDmCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_click, "field 'mySettingClick' and method 'onViewClicked'");
    target.mySettingClick = Utils.castView(view, R.id.my_setting_click, "field 'mySettingClick'", LinearLayout.class);
    viewMySettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_telecastapply_click, "field 'myTelecastapplyClick' and method 'onViewClicked'");
    target.myTelecastapplyClick = Utils.castView(view, R.id.my_telecastapply_click, "field 'myTelecastapplyClick'", LinearLayout.class);
    viewMyTelecastapplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_center_click, "field 'myVipCenterClick' and method 'onViewClicked'");
    target.myVipCenterClick = Utils.castView(view, R.id.my_vip_center_click, "field 'myVipCenterClick'", LinearLayout.class);
    viewMyVipCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five display fields follow with no listeners.
    target.ivHeadTag = Utils.findRequiredViewAsType(source, R.id.iv_head_tag, "field 'ivHeadTag'", ImageView.class);
    // viewTag is taken as a plain View with no cast, so any widget with id view_tag fits.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    target.llXhr = Utils.findRequiredViewAsType(source, R.id.ll_xhr, "field 'llXhr'", LinearLayout.class);
    // Must be a support-library ViewPager, while vp above must be a CustomViewPager.
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    // The layout must use ImageCountView under splash_indicator for the cast to pass.
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    // Bound after the display fields, but wired the same way as the earlier rows.
    view = Utils.findRequiredView(source, R.id.my_bargain_click, "field 'myBargainClick' and method 'onViewClicked'");
    target.myBargainClick = Utils.castView(view, R.id.my_bargain_click, "field 'myBargainClick'", LinearLayout.class);
    viewMyBargainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Only the method is named in the quoted text because no fragment field receives
    // my_advice_click; the view lives only in viewMyAdviceClick.
    view = Utils.findRequiredView(source, R.id.my_advice_click, "method 'onViewClicked'");
    viewMyAdviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the fragment's fields can still be cleared after this.target is
    // nulled.
    MyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a second unbind hits the check even if this one stopped
    // partway.
    this.target = null;

    // Every field the constructor assigned is nulled here in binding order; MyFragment code that
    // runs after unbind sees null for all of them.
    target.slidingTabLayout = null;
    target.vp = null;
    target.icRedPoint = null;
    target.llBackClick = null;
    target.llChatClick = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvId = null;
    target.tvVipLevel = null;
    target.tvMyEarnings = null;
    target.llMyEarnings = null;
    target.tvMyIntegral = null;
    target.llMyintegral = null;
    target.tvDiscountCoupon = null;
    target.llMyTangyuan = null;
    target.llMyMysmallshopClick = null;
    target.myMywechatbusinessClick = null;
    target.myCollectClick = null;
    target.myJuanClick = null;
    target.mySpecialClick = null;
    target.myActivitycenterClick = null;
    target.myHongrenClick = null;
    target.myPromotersClick = null;
    target.llUpView = null;
    target.myPinClick = null;
    target.myCardClick = null;
    target.myQouponClick = null;
    target.myFriendsClick = null;
    target.myAddressClick = null;
    target.myPromotorderClick = null;
    // This clears the view found under my_kefu_click; the my_advice_click view was never stored on
    // the fragment.
    target.myAdviceClick = null;
    target.myRankinglistClick = null;
    target.myMyAppraiseClick = null;
    target.ivDmCloseClick = null;
    target.mySettingClick = null;
    target.myTelecastapplyClick = null;
    target.myVipCenterClick = null;
    target.ivHeadTag = null;
    target.viewTag = null;
    target.llXhr = null;
    target.vpAd = null;
    target.splashIndicator = null;
    target.myBargainClick = null;
    target.rlBanner = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewLlBackClick.setOnClickListener(null);
    // Each listener is detached before its saved copy is dropped; reversing the two would leave
    // the listener attached with the view no longer reachable from here.
    viewLlBackClick = null;
    viewLlChatClick.setOnClickListener(null);
    viewLlChatClick = null;
    viewIvHeadClick.setOnClickListener(null);
    viewIvHeadClick = null;
    viewLlMyEarnings.setOnClickListener(null);
    viewLlMyEarnings = null;
    viewLlMyIntegral.setOnClickListener(null);
    viewLlMyIntegral = null;
    viewLlMyTangyuan.setOnClickListener(null);
    viewLlMyTangyuan = null;
    viewLlMyMysmallshopClick.setOnClickListener(null);
    viewLlMyMysmallshopClick = null;
    viewMyMywechatbusinessClick.setOnClickListener(null);
    viewMyMywechatbusinessClick = null;
    viewMyCollectClick.setOnClickListener(null);
    viewMyCollectClick = null;
    viewMyJuanClick.setOnClickListener(null);
    viewMyJuanClick = null;
    viewMySpecialClick.setOnClickListener(null);
    viewMySpecialClick = null;
    viewMyActivitycenterClick.setOnClickListener(null);
    viewMyActivitycenterClick = null;
    viewMyHongrenClick.setOnClickListener(null);
    viewMyHongrenClick = null;
    viewMyPromotersClick.setOnClickListener(null);
    viewMyPromotersClick = null;
    viewMyPinClick.setOnClickListener(null);
    viewMyPinClick = null;
    viewMyCardClick.setOnClickListener(null);
    viewMyCardClick = null;
    viewMyQouponClick.setOnClickListener(null);
    viewMyQouponClick = null;
    viewMyFriendsClick.setOnClickListener(null);
    viewMyFriendsClick = null;
    viewMyAddressClick.setOnClickListener(null);
    viewMyAddressClick = null;
    viewMyPromotorderClick.setOnClickListener(null);
    viewMyPromotorderClick = null;
    // Detaches the my_kefu_click listener, whose fragment field myAdviceClick is already null at
    // this point.
    viewMyKefuClick.setOnClickListener(null);
    viewMyKefuClick = null;
    viewMyRankinglistClick.setOnClickListener(null);
    viewMyRankinglistClick = null;
    viewMyMyAppraiseClick.setOnClickListener(null);
    viewMyMyAppraiseClick = null;
    viewIvDmCloseClick.setOnClickListener(null);
    viewIvDmCloseClick = null;
    viewMySettingClick.setOnClickListener(null);
    viewMySettingClick = null;
    viewMyTelecastapplyClick.setOnClickListener(null);
    viewMyTelecastapplyClick = null;
    viewMyVipCenterClick.setOnClickListener(null);
    viewMyVipCenterClick = null;
    viewMyBargainClick.setOnClickListener(null);
    viewMyBargainClick = null;
    // The my_advice_click listener can only be reached through this saved copy, since no fragment
    // field ever held the view.
    viewMyAdviceClick.setOnClickListener(null);
    // Once this runs, the binding holds neither the target nor any view.
    viewMyAdviceClick = null;
  }
}
