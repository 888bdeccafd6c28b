/*
 * Connects NewHomepageFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view, checks its type and
 * stores it in the matching fragment field. Thirteen of these views also get a click listener that
 * forwards to the fragment's single onClick method, and the binder keeps its own reference to each
 * of those thirteen. unbind reverses all of this once: it nulls the fragment's fields, detaches
 * the thirteen listeners through the binder's own references and rejects any second call.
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

public class NewHomepageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private NewHomepageFragment target;

  /**
   * The binder's own copies of the thirteen clickable views. unbind needs them because it nulls
   * the fragment's fields before it removes the listeners, so at that point the views can no
   * longer be reached through the fragment.
   */
  private View viewIvShowDrawlayout;
  private View viewLlSearch;
  private View viewTvSao;
  private View viewLlGoLogin;
  private View viewLlLeftClick;
  private View viewLlRightClick;
  private View viewIvHeadClick;
  private View viewTvMembers;
  private View viewTvEarnings;
  private View viewTvIntegral;
  private View viewTvDiscountCoupon;
  private View viewTvFqClick;
  private View viewTvQaClick;

  /**
   * Every id looked up here must exist in source with a compatible type. Otherwise construction
   * stops with an exception at the first failing lookup, and the fields bound before it stay
   * assigned. unbind may be called only once on the result.
   */
  public NewHomepageFragment_ViewBinding(final NewHomepageFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes three steps: a required lookup, a typed cast into the fragment
    // field, and a copy kept in the binder. The description string is used only in the exception
    // message when the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout' and method 'onClick'");
    target.ivShowDrawlayout = Utils.castView(view, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout'", ImageView.class);
    viewIvShowDrawlayout = view;
    // Every clickable view shares the fragment's one onClick, so that handler must tell the views
    // apart by the View argument. The debouncing base class drops clicks that arrive before the
    // main thread re-enables clicking after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao, "field 'tvSao' and method 'onClick'");
    // The view with id tv_sao must be an ImageView in the layout, because the cast here checks
    // that type.
    target.tvSao = Utils.castView(view, R.id.tv_sao, "field 'tvSao'", ImageView.class);
    viewTvSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call. The binder does not keep them,
    // since unbind only has to null their fragment fields.
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    target.fill = Utils.findRequiredViewAsType(source, R.id.fill, "field 'fill'", RecyclerView.class);
    target.tv_select_home_click = Utils.findRequiredViewAsType(source, R.id.tv_select_home_click, "field 'tv_select_home_click'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_login, "field 'llGoLogin' and method 'onClick'");
    target.llGoLogin = Utils.castView(view, R.id.ll_go_login, "field 'llGoLogin'", LinearLayout.class);
    viewLlGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onClick'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    viewLlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icRedPoint = Utils.findRequiredViewAsType(source, R.id.ic_red_point, "field 'icRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onClick'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    viewLlRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_click, "field 'ivHeadClick' and method 'onClick'");
    target.ivHeadClick = Utils.castView(view, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    viewIvHeadClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_members, "field 'tvMembers' and method 'onClick'");
    target.tvMembers = Utils.castView(view, R.id.tv_members, "field 'tvMembers'", TextView.class);
    viewTvMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings' and method 'onClick'");
    target.tvEarnings = Utils.castView(view, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    viewTvEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onClick'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    viewTvIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon' and method 'onClick'");
    target.tvDiscountCoupon = Utils.castView(view, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    viewTvDiscountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rvDrawList = Utils.findRequiredViewAsType(source, R.id.rv_draw_list, "field 'rvDrawList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fq_click, "field 'tvFqClick' and method 'onClick'");
    target.tvFqClick = Utils.castView(view, R.id.tv_fq_click, "field 'tvFqClick'", TextView.class);
    viewTvFqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qa_click, "field 'tvQaClick' and method 'onClick'");
    target.tvQaClick = Utils.castView(view, R.id.tv_qa_click, "field 'tvQaClick'", TextView.class);
    viewTvQaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNewlifeClick = Utils.findRequiredViewAsType(source, R.id.iv_newlife_click, "field 'ivNewlifeClick'", ImageView.class);
    // Both drawer_layout and txt_keyword are required lookups, so any layout used with this
    // fragment must contain both ids with these types.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txt_keyword, "field 'txtKeyword'", TextBannerView.class);
  }

  @Override
  public void unbind() {
    NewHomepageFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // All 28 fields set in the constructor are nulled here. The thirteen clickable views stay
    // reachable through the binder's copies until the steps below.
    target.ivShowDrawlayout = null;
    target.llSearch = null;
    target.tvSao = null;
    target.flTag = null;
    target.fill = null;
    target.tv_select_home_click = null;
    target.llGoLogin = null;
    target.llNotLogin = null;
    target.llLeftClick = null;
    target.icRedPoint = null;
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

    // The forwarding listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable. Each copy is then nulled as well.
    viewIvShowDrawlayout.setOnClickListener(null);
    viewIvShowDrawlayout = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvSao.setOnClickListener(null);
    viewTvSao = null;
    viewLlGoLogin.setOnClickListener(null);
    viewLlGoLogin = null;
    viewLlLeftClick.setOnClickListener(null);
    viewLlLeftClick = null;
    viewLlRightClick.setOnClickListener(null);
    viewLlRightClick = null;
    viewIvHeadClick.setOnClickListener(null);
    viewIvHeadClick = null;
    viewTvMembers.setOnClickListener(null);
    viewTvMembers = null;
    viewTvEarnings.setOnClickListener(null);
    viewTvEarnings = null;
    viewTvIntegral.setOnClickListener(null);
    viewTvIntegral = null;
    viewTvDiscountCoupon.setOnClickListener(null);
    viewTvDiscountCoupon = null;
    viewTvFqClick.setOnClickListener(null);
    viewTvFqClick = null;
    viewTvQaClick.setOnClickListener(null);
    viewTvQaClick = null;
  }
}
