/*
 * Connects a goods-detail activity to its inflated layout: the constructor looks up each required
 * view by resource id, casts it to the declared widget type, stores it in a field of the activity,
 * and attaches a click listener where one is needed. Every listener forwards to the activity's
 * single onViewClicked(View) method. The eleven clickable views are also kept in this class so
 * that unbind() can detach their listeners. unbind() reverses the constructor by clearing the
 * activity's view fields and those listeners, and it may run only once per instance.
 */
package com.rensalor.xhr.mvp.ui.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ImageCountView;

/**
 * Implements ButterKnife's Unbinder. The activity owns this object between binding and teardown
 * and is expected to call unbind() when its views should no longer be used.
 */
public class GlobalGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value here marks the bindings as
     * already cleared, so it doubles as the guard against a second unbind().
     */
    private GlobalGoodsDetailActivity target;

    /**
     * Holds only the views that received a click listener. The activity fields are nulled in
     * unbind(), so without these references this class could not reach the views again to remove
     * their listeners.
     */
    private View viewShareImg;
    private View viewIvMore;
    private View viewIvBack;
    private View viewTvGoBuy;
    private View viewTvShopCar;
    private View viewTvAllComment;
    private View viewTvAllMaterial;
    private View viewTvSaveMaterial;
    private View viewTvAddShopCar;
    private View viewTvShareMaterial;
    private View viewTvShareGet;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. The
     * activity's content must already be set when this runs, or the first required lookup fails.
     */
    public GlobalGoodsDetailActivity_ViewBinding(GlobalGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field in one pass. Utils.findRequiredView raises an exception when an id is
     * absent from source, and the quoted description names the field or method in that message. A
     * layout missing any one of these ids therefore aborts binding partway, leaving earlier fields
     * set and later ones unset.
     */
    public GlobalGoodsDetailActivity_ViewBinding(final GlobalGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // share_img is both stored as a field and made clickable, which is why the description
        // mentions the field and the method.
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        viewShareImg = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any
        // debounced view is still being dispatched, so a rapid double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view ends up in the same handler, so the activity must branch on
                // v.getId() to tell share, more, back, buy and the others apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here, views that only need a field are assigned to the activity and not kept in
        // this class, because unbind() only has to null the field for them.
        view = Utils.findRequiredView(source, R.id.toolbaretail, "field 'toolbaretail'");
        target.toolbaretail = Utils.castView(view, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = Utils.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = Utils.castView(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.vp_ad, "field 'viewPager'");
        target.viewPager = Utils.castView(view, R.id.vp_ad, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.splash_indicator, "field 'indicator'");
        // The indicator is the app's own ImageCountView, so the cast checks against that class
        // rather than a framework widget.
        target.indicator = Utils.castView(view, R.id.splash_indicator, "field 'indicator'", ImageCountView.class);
        view = Utils.findRequiredView(source, R.id.rl_sucai, "field 'rl_sucai'");
        target.rl_sucai = Utils.castView(view, R.id.rl_sucai, "field 'rl_sucai'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'");
        target.rl_goods = Utils.castView(view, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
        target.bannerLayout = Utils.castView(view, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_material, "field 'tvSaveMaterial' and method 'onViewClicked'");
        target.tvSaveMaterial = Utils.castView(view, R.id.tv_save_material, "field 'tvSaveMaterial'", TextView.class);
        viewTvSaveMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_material, "field 'tvShareMaterial' and method 'onViewClicked'");
        target.tvShareMaterial = Utils.castView(view, R.id.tv_share_material, "field 'tvShareMaterial'", TextView.class);
        viewTvShareMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id and the field share the name NestedScrollView, the same as the widget
        // class passed to castView. Only the id argument decides which view is found.
        view = Utils.findRequiredView(source, R.id.NestedScrollView, "field 'NestedScrollView'");
        target.NestedScrollView = Utils.castView(view, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_price, "field 'tv_good_detail_price'");
        target.tv_good_detail_price = Utils.castView(view, R.id.tv_good_detail_price, "field 'tv_good_detail_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_name, "field 'tv_good_detail_name'");
        target.tv_good_detail_name = Utils.castView(view, R.id.tv_good_detail_name, "field 'tv_good_detail_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_good_detail_comment_head, "field 'iv_good_detail_comment_head'");
        target.iv_good_detail_comment_head = Utils.castView(view, R.id.iv_good_detail_comment_head, "field 'iv_good_detail_comment_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_comment_nick, "field 'tv_good_detail_comment_nick'");
        target.tv_good_detail_comment_nick = Utils.castView(view, R.id.tv_good_detail_comment_nick, "field 'tv_good_detail_comment_nick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_comment_time, "field 'tv_good_detail_comment_time'");
        target.tv_good_detail_comment_time = Utils.castView(view, R.id.tv_good_detail_comment_time, "field 'tv_good_detail_comment_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_comment_content, "field 'tv_good_detail_comment_content'");
        target.tv_good_detail_comment_content = Utils.castView(view, R.id.tv_good_detail_comment_content, "field 'tv_good_detail_comment_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.web_good_detail, "field 'web_good_detail'");
        target.web_good_detail = Utils.castView(view, R.id.web_good_detail, "field 'web_good_detail'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_label, "field 'tv_good_detail_label'");
        target.tv_good_detail_label = Utils.castView(view, R.id.tv_good_detail_label, "field 'tv_good_detail_label'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_detail_sort, "field 'tv_good_detail_sort'");
        target.tv_good_detail_sort = Utils.castView(view, R.id.tv_good_detail_sort, "field 'tv_good_detail_sort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort'");
        target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        // The view with id ll_price is stored in the field ll_money. The lookup goes by id alone,
        // so renaming either side means updating this pair together.
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_money'");
        target.ll_money = Utils.castView(view, R.id.ll_price, "field 'll_money'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_detail_normal_bottom, "field 'll_detail_normal_bottom'");
        target.ll_detail_normal_bottom = Utils.castView(view, R.id.ll_detail_normal_bottom, "field 'll_detail_normal_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_detail_material, "field 'll_detail_material'");
        target.ll_detail_material = Utils.castView(view, R.id.ll_detail_material, "field 'll_detail_material'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
        target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        // tv_goBuy, tv_add_shop_car and tv_share_get follow the same field-plus-listener pattern
        // as share_img, with each view saved for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_goBuy, "field 'tv_goBuy' and method 'onViewClicked'");
        target.tv_goBuy = Utils.castView(view, R.id.tv_goBuy, "field 'tv_goBuy'", TextView.class);
        viewTvGoBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tv_add_shop_car' and method 'onViewClicked'");
        target.tv_add_shop_car = Utils.castView(view, R.id.tv_add_shop_car, "field 'tv_add_shop_car'", TextView.class);
        viewTvAddShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_get, "field 'tv_share_get' and method 'onViewClicked'");
        target.tv_share_get = Utils.castView(view, R.id.tv_share_get, "field 'tv_share_get'", TextView.class);
        viewTvShareGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_comment, "field 'iv_no_comment'");
        target.iv_no_comment = Utils.castView(view, R.id.iv_no_comment, "field 'iv_no_comment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_comment_content, "field 'll_comment_content'");
        target.ll_comment_content = Utils.castView(view, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
        // The next three ids get a listener but no activity field. The references kept in this
        // class are the only ones, so the activity cannot reach these views through binding.
        view = Utils.findRequiredView(source, R.id.tv_shop_car, "method 'onViewClicked'");
        viewTvShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_detail_all_comment, "method 'onViewClicked'");
        viewTvAllComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_detail_all_material, "method 'onViewClicked'");
        viewTvAllMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType finds and casts in one call. The list order is fixed as tab02,
        // tab03, tab04, so index 0 is tv_detail_tab02 and index 2 is tv_detail_tab04. Code that
        // indexes tabList depends on this order.
        target.tabList = Utils.listOf(
          Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_tab02, "field 'tabList'", TextView.class),
          Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_tab03, "field 'tabList'", TextView.class),
          Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_tab04, "field 'tabList'", TextView.class));
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below still has
        // an activity to write to.
        GlobalGoodsDetailActivity target = this.target;
        // Calling unbind() a second time reaches this throw, because the first call left
        // this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before anything else means the bindings count as cleared even if a
        // later step throws.
        this.target = null;

        // Every field set in the constructor is nulled so the activity no longer holds its views
        // after unbind. Activity code that reads these fields later gets null and must check for
        // that.
        target.shareImg = null;
        target.iv_more = null;
        target.iv_back = null;
        target.toolbaretail = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.viewPager = null;
        target.indicator = null;
        target.rl_sucai = null;
        target.rl_goods = null;
        target.bannerLayout = null;
        target.llTitle = null;
        target.tvContent = null;
        target.tvSaveMaterial = null;
        target.tvShareMaterial = null;
        target.NestedScrollView = null;
        target.tv_good_detail_price = null;
        target.tv_good_detail_name = null;
        target.iv_good_detail_comment_head = null;
        target.tv_good_detail_comment_nick = null;
        target.tv_good_detail_comment_time = null;
        target.tv_good_detail_comment_content = null;
        target.web_good_detail = null;
        target.tv_good_detail_label = null;
        target.tv_good_detail_sort = null;
        target.ll_sort = null;
        target.ll_money = null;
        target.ll_detail_normal_bottom = null;
        target.ll_detail_material = null;
        target.ll_comment = null;
        target.tv_goBuy = null;
        target.tv_add_shop_car = null;
        target.tv_share_get = null;
        target.iv_no_comment = null;
        target.ll_comment_content = null;
        // tabList is dropped as a whole. The three TextViews inside it had no listener, so they
        // need no further cleanup.
        target.tabList = null;

        // Each listener is an anonymous class that captured target, so removing it breaks the
        // view-to-listener-to-activity chain. Nulling the saved reference then releases the view
        // from this object.
        viewShareImg.setOnClickListener(null);
        viewShareImg = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSaveMaterial.setOnClickListener(null);
        viewTvSaveMaterial = null;
        viewTvShareMaterial.setOnClickListener(null);
        viewTvShareMaterial = null;
        viewTvGoBuy.setOnClickListener(null);
        viewTvGoBuy = null;
        viewTvAddShopCar.setOnClickListener(null);
        viewTvAddShopCar = null;
        viewTvShareGet.setOnClickListener(null);
        viewTvShareGet = null;
        // These last three views were bound only for clicks, so this removal is their whole
        // cleanup. No activity field refers to them.
        viewTvShopCar.setOnClickListener(null);
        viewTvShopCar = null;
        viewTvAllComment.setOnClickListener(null);
        viewTvAllComment = null;
        viewTvAllMaterial.setOnClickListener(null);
        viewTvAllMaterial = null;
    }
}
