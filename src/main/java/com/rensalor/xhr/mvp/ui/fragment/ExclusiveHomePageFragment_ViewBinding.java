/*
 * Looks up each view of ExclusiveHomePageFragment's layout by id and stores it in the matching
 * field of the target. It also routes clicks on fourteen of these views to target.onClick. The
 * constructor does every lookup with required-view checks, so a missing id or a wrong view type
 * fails at bind time. Each clickable view is also kept in a field of this class so that unbind can
 * remove its listener. unbind nulls the target's fields, then clears and drops the listeners, and
 * may run only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class ExclusiveHomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ExclusiveHomePageFragment target;

  /**
   * Each of these holds the view that received a click listener, so unbind can detach it even
   * after the target's field has been nulled.
   */
  private View ivShowDrawlayoutClickView;
  private View llSearchClickView;
  private View tvSaoClickView;
  private View llGoLoginClickView;
  private View llLeftClickClickView;
  private View llRightClickClickView;
  private View ivHeadClickClickView;
  private View tvMembersClickView;
  private View tvEarningsClickView;
  private View tvIntegralClickView;
  private View tvDiscountCouponClickView;
  private View tvFqClickClickView;
  private View tvQaClickClickView;
  private View ivNewlifeClickClickView;

  /**
   * source is the root view that contains all the ids; every lookup searches under it.
   */
  public ExclusiveHomePageFragment_ViewBinding(final ExclusiveHomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout' and method 'onClick'");
    // castView checks the view's type and throws if the view at this id is not an ImageView.
    target.ivShowDrawlayout = Utils.castView(view, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout'", ImageView.class);
    ivShowDrawlayoutClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners pass the tapped view into the same onClick, and the fragment
        // tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call, and they need no listener field here.
    target.tvSelectHomeClick = Utils.findRequiredViewAsType(source, R.id.tv_select_home_click, "field 'tvSelectHomeClick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sao, "field 'tvSao' and method 'onClick'");
    target.tvSao = Utils.castView(view, R.id.tv_sao, "field 'tvSao'", ImageView.class);
    tvSaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    // fill must be a RecyclerView in the layout, or binding throws.
    target.fill = Utils.findRequiredViewAsType(source, R.id.fill, "field 'fill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_login, "field 'llGoLogin' and method 'onClick'");
    target.llGoLogin = Utils.castView(view, R.id.ll_go_login, "field 'llGoLogin'", LinearLayout.class);
    llGoLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are interleaved with the clickable ones in the same lookup sequence, so
    // any failing lookup stops the constructor before the remaining fields are set.
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onClick'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    llLeftClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onClick'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    llRightClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_click, "field 'ivHeadClick' and method 'onClick'");
    target.ivHeadClick = Utils.castView(view, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    ivHeadClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFId = Utils.findRequiredViewAsType(source, R.id.tv_f_id, "field 'tvFId'", TextView.class);
    // tvMembers and the following clickable TextViews use the same find, cast, keep and listen
    // steps as the image and layout views above.
    view = Utils.findRequiredView(source, R.id.tv_members, "field 'tvMembers' and method 'onClick'");
    target.tvMembers = Utils.castView(view, R.id.tv_members, "field 'tvMembers'", TextView.class);
    tvMembersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings' and method 'onClick'");
    target.tvEarnings = Utils.castView(view, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    tvEarningsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onClick'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon' and method 'onClick'");
    target.tvDiscountCoupon = Utils.castView(view, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    tvDiscountCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLogin and rvDrawList are only looked up and cast; clicks on them are not routed through
    // this binding.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rvDrawList = Utils.findRequiredViewAsType(source, R.id.rv_draw_list, "field 'rvDrawList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fq_click, "field 'tvFqClick' and method 'onClick'");
    target.tvFqClick = Utils.castView(view, R.id.tv_fq_click, "field 'tvFqClick'", TextView.class);
    tvFqClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qa_click, "field 'tvQaClick' and method 'onClick'");
    target.tvQaClick = Utils.castView(view, R.id.tv_qa_click, "field 'tvQaClick'", TextView.class);
    tvQaClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view bound; its listener is also the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_newlife_click, "field 'ivNewlifeClick' and method 'onClick'");
    target.ivNewlifeClick = Utils.castView(view, R.id.iv_newlife_click, "field 'ivNewlifeClick'", ImageView.class);
    ivNewlifeClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // drawerLayout is found under source like the other views, so the drawer must sit inside the
    // fragment's own view.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // txtKeyword must be a TextBannerView from the banner library; binding fails if the view at
    // this id has another type.
    target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txt_keyword, "field 'txtKeyword'", TextBannerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled first; a second call finds null and
    // throws IllegalStateException.
    ExclusiveHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view without holding references to the
    // views.
    target.ivShowDrawlayout = null;
    target.llSearch = null;
    target.tvSelectHomeClick = null;
    target.tvSao = null;
    target.flTag = null;
    target.fill = null;
    target.llGoLogin = null;
    target.llNotLogin = null;
    target.llLeftClick = null;
    target.llRightClick = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.ivTag = null;
    target.tvId = null;
    target.tvFId = null;
    target.tvMembers = null;
    target.tvGrowthValue = null;
    target.tvEarnings = null;
    target.tvIntegral = null;
    target.tvDiscountCoupon = null;
    target.llLogin = null;
    target.rvDrawList = null;
    target.tvFqClick = null;
    target.tvQaClick = null;
    target.ivNewlifeClick = null;
    target.drawerLayout = null;
    target.txtKeyword = null;

    // Each listener captures the final target parameter, so removing the listener drops the view's
    // reference to the fragment.
    ivShowDrawlayoutClickView.setOnClickListener(null);
    // Once these fields are nulled, this binding holds no views.
    ivShowDrawlayoutClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    tvSaoClickView.setOnClickListener(null);
    tvSaoClickView = null;
    llGoLoginClickView.setOnClickListener(null);
    llGoLoginClickView = null;
    llLeftClickClickView.setOnClickListener(null);
    llLeftClickClickView = null;
    llRightClickClickView.setOnClickListener(null);
    llRightClickClickView = null;
    ivHeadClickClickView.setOnClickListener(null);
    ivHeadClickClickView = null;
    tvMembersClickView.setOnClickListener(null);
    tvMembersClickView = null;
    tvEarningsClickView.setOnClickListener(null);
    tvEarningsClickView = null;
    tvIntegralClickView.setOnClickListener(null);
    tvIntegralClickView = null;
    tvDiscountCouponClickView.setOnClickListener(null);
    tvDiscountCouponClickView = null;
    tvFqClickClickView.setOnClickListener(null);
    tvFqClickClickView = null;
    tvQaClickClickView.setOnClickListener(null);
    tvQaClickClickView = null;
    ivNewlifeClickClickView.setOnClickListener(null);
    ivNewlifeClickClickView = null;
  }
}
