/*
 * Shows one product's detail screen in five variants chosen by the detailType extra: a normal
 * product, or a seckill, group-buy, bargain or presale activity product. initData reads the
 * extras, sets up three image grids and asks the presenter for the matching detail. The presenter
 * answers through handleMessage, keyed by message.what: reply 0 fills goodDetailBean and reply 1
 * fills preGoodDetailBean and goodId. Those beans, goodId, detailType and the login state then
 * decide which headers and bottom bars are visible and what each click builds: settlement orders,
 * cart adds, share links or navigation. A Timer pages the banner every five seconds until
 * onDestroy cancels it, and the app-bar offset drives the toolbar fade and icon swaps.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventFreshShoppingCar;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.entity.InitBargainBean;
import com.rensalor.xhr.mvp.entity.PinResultBean;
import com.rensalor.xhr.mvp.entity.PreGoodDetailBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.GoodsDetailPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerStringAdapter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.mvp.ui.dialog.SpecificationDialog;
import com.rensalor.xhr.mvp.ui.dialog.ToastRoundDialog;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GoodEmptyView;
import com.rensalor.xhr.widget.ImageCountView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * @description:商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IView {

    /**
     * Its background colour and alpha are recomputed on every app-bar offset change in setToolBar,
     * so setting them elsewhere is overwritten as soon as the user scrolls.
     */
    @BindView(R.id.toolbars_tail)
    Toolbar toolbaretail;
    /**
     * Fades and swaps between a dark and a white icon with the app-bar offset; a click opens the
     * share dialog, but only for a user with a login token.
     */
    @BindView(R.id.share_img)
    ImageView shareImg;

    @BindView(R.id.br)
    RelativeLayout bannerLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Started by showCountView with the milliseconds left until the activity end time; it is used
     * only for activity pages (reply 1).
     */
    @BindView(R.id.countDownView)
    CountdownView countDownView;
    /**
     * Filled only for presale and bargain pages, from the activity bean's deposit formatted to two
     * decimals.
     */
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    //banner
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Receives the banner count and the selected position modulo that count, so it stays in step
     * with the pager's large page indexes.
     */
    @BindView(R.id.view_count_indicator)
    ImageCountView indicator;

    /**
     * Visible only for a logged-in user whose type is above zero; its text is the share reward
     * whose map key equals the user's level.
     */
    @BindView(R.id.tv_share_get)
    TextView tv_share_get;

    @BindView(R.id.tv_good_detail_price)
    TextView tv_good_detail_price;//商品现价
    @BindView(R.id.tv_content)
    TextView tvContent;//商品详情介绍
    @BindView(R.id.tv_good_detail_name)
    TextView tv_good_detail_name;//商品名称

    @BindView(R.id.ll_comment_content)
    LinearLayout ll_comment_content;//评论
    @BindView(R.id.iv_no_comment)
    ImageView iv_no_comment;//无评论
    @BindView(R.id.iv_good_detail_comment_head)
    ImageView iv_good_detail_comment_head;
    @BindView(R.id.tv_good_detail_comment_nick)
    TextView tv_good_detail_comment_nick;//昵称
    @BindView(R.id.tv_good_detail_comment_time)
    TextView tv_good_detail_comment_time;//评论时间
    @BindView(R.id.tv_good_detail_comment_content)
    TextView tv_good_detail_comment_content;//评论内容

    //底部
    @BindView(R.id.ll_detail_seckill_bottom)
    LinearLayout ll_detail_seckill_bottom;
    /**
     * Shown only in the logged-in branch where the user type is zero or below; it opens the same
     * specification dialog as the buy button.
     */
    @BindView(R.id.tv_add_shop_car)
    TextView tv_add_shop_car;
    /**
     * Visible for every login state on normal pages; only its background and text colour change
     * between the logged-out, partner and other branches.
     */
    @BindView(R.id.tv_goBuy)
    TextView tv_goBuy;

    //秒杀
    @BindView(R.id.ll_detail_pre_header)
    LinearLayout ll_detail_pre_header;
    /**
     * Header used by seckill and bargain pages; showCommonUI hides it first and showActiveGoodUI
     * shows it again afterwards.
     */
    @BindView(R.id.cl_detail_seckill_header)
    ConstraintLayout cl_detail_seckill_header;
    /**
     * Visible only for the logged-in partner branch of a normal page; every activity type hides it
     * in showDetailUI.
     */
    @BindView(R.id.tv_detail_tab02)
    TextView tv_detail_tab02;

    @BindView(R.id.tv_detail_header)
    TextView tv_detail_header;
    @BindView(R.id.tv_detail_header_price)
    TextView tv_detail_header_price;
    /**
     * Holds the original product price; showActiveGoodUI adds a strike-through flag to its paint
     * for seckill and bargain pages.
     */
    @BindView(R.id.tv_detail_before_price)
    TextView tv_detail_before_price;
    @BindView(R.id.tv_detail_seckill_price)
    TextView tv_detail_seckill_price;
    @BindView(R.id.tv_good_detail_label)
    TextView tv_good_detail_label;

    @BindView(R.id.tv_detail_buy_count)
    TextView tv_detail_buy_count;

    @BindView(R.id.tv_detail_pre_price)
    TextView tv_detail_pre_price;
    /**
     * Made visible only on group-buy pages whose reply carries a nearby group with a non-empty
     * promotion goods id, which the more-groups click then uses.
     */
    @BindView(R.id.ll_pin_view)
    LinearLayout ll_pin_view;//拼团 包括按钮
    @BindView(R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(R.id.tv_pin_price)
    TextView tv_pin_price;




    /**
     * Its measured height is part of the scroll offsets for tabs 2 and 3 in tabSelect, so hiding
     * it shortens those jumps.
     */
    @BindView(R.id.ll_detail_material)
    LinearLayout ll_detail_material;
    @BindView(R.id.tv_save_material)
    TextView tvSaveMaterial;
    @BindView(R.id.tv_share_material)
    TextView tvShareMaterial;

    //kan
    @BindView(R.id.ll_detail_kan_bottom)
    LinearLayout ll_detail_kan_bottom;


    //pin bottom
    @BindView(R.id.ll_detail_pin_bottom)
    LinearLayout ll_detail_pin_bottom;

    //pre
    @BindView(R.id.ll_detail_pre_bottom)
    LinearLayout ll_detail_pre_bottom;//底部
    @BindView(R.id.ll_detail_pre_end)
    LinearLayout ll_detail_pre_end;//底部
    @BindView(R.id.tv_detail_pre_end_time)
    TextView tv_detail_pre_end_time;

    //normal
    @BindView(R.id.ll_detail_normal_bottom)
    LinearLayout ll_detail_normal_bottom;

    /**
     * Shown only on group-buy pages; a click by a logged-in user shows the loading dialog and
     * requests the group-buying rules.
     */
    @BindView(R.id.ll_introduce)
    LinearLayout ll_introduce;//拼团


    /**
     * Visible for activity pages and hidden for normal ones, the reverse of ll_money.
     */
    @BindView(R.id.rl_title_view)
    RelativeLayout rl_title_view;//第一次渲染显示name的布局

    @BindView(R.id.ll_money)
    LinearLayout ll_money;//价格布局整个

    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;//描述布局

    /**
     * Bound in this order, so the list index passed to tabSelect selects the colour and the scroll
     * target: 0 details, 1 hot list, 2 material, 3 comments.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    List<TextView> tabList;


    /**
     * Its height is the first part of every tab scroll offset after tab 0.
     */
    @BindView(R.id.ll_zb)
    LinearLayout ll_zb;
    @BindView(R.id.tv_good_detail_sort)
    TextView tv_good_detail_sort;


    /**
     * Grid of the first comment's pictures; showCommentUI hides it when there is no comment.
     */
    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;
    /**
     * Grid of at most six images from the hot/praise picture list; a tap previews the whole
     * adapter list from the tapped image.
     */
    @BindView(R.id.rl_hot)
    RecyclerView rl_hot;
    /**
     * Grid of material images from the normal detail reply; a tap opens the full material screen
     * for goodId after the login check.
     */
    @BindView(R.id.rl_sucai)
    RecyclerView rl_sucai;

    RelativeLayout relativelayoutGoods;

    /**
     * Receives the product's Base64-decoded HTML details in showCommonUI.
     */
    @BindView(R.id.web_good_detail)
    WebView web_good_detail;

    /**
     * Collapsed by tabSelect before scrolling, and its offset listener drives the toolbar fade.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Field named the same as its class, so calls on NestedScrollView here act on this bound view,
     * not on a static member.
     */
    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;


    /**
     * Its icon swaps between a dark and a white drawable depending on which half of the app-bar
     * scroll range the offset is in.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;



    /**
     * Holds the split picture URLs of the first comment, set in showCommentUI.
     */
    private BaseQuickAdapter<String, BaseViewHolder> goodsAdapter;
    /**
     * Holds at most six images, set from showZBUI or showActiveGoodUI through toSubMatterList.
     */
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    /**
     * Holds the material image list from the normal detail reply; with no data it shows its empty
     * view.
     */
    private BaseQuickAdapter<String, BaseViewHolder> sucaiAdapter;

    /**
     * Shared by the page listener and the timer task: the listener stores the page the user lands
     * on and the task advances from it by one.
     */
    private int currentIndex;
    /**
     * Created with the activity; stopTimer cancels it and sets it to null, so it is not reused
     * after onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Created by the first initBanner call only; later calls keep the existing task and rely on
     * the updated currentIndex.
     */
    private TimerTask task;
    private BannerStringAdapter bannerApt;


    /**
     * Set only by reply 0; the normal buy flow, the share image/title for normal pages and the
     * material buttons read it.
     */
    private GoodDetailBean goodDetailBean;//常规商品详情实体
    /**
     * Set only by reply 1; activity order clicks return early while it is still null.
     */
    private PreGoodDetailBean preGoodDetailBean;//活动广场商品详情


    /**
     * Source-only int constants for the detailType extra; Normal is -1, which is also the default
     * used in initData when the extra is absent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailType {
        int Kan = 2;//砍价
        int Pin = 1;//拼团
        int Seckill = 0;//秒杀
        int Pre = 3;// 预售
        int Normal = -1;//常规 转发、客户、积攒人品、普通
    }


    /**
     * 进入商品详情
     */
    public static void jumpToGoodsDetailActivity(Activity activity) {
        // With no extras, initData reads detailType -1 (Normal) and a null activeId, which it
        // passes to the normal detail request.
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class));
    }

    /**
     * 进入商品详情
     */
    public static void jumpToGoodsDetailActivity(Activity activity, String activeId, int detailType) {
        // The extra keys here must match the ones read back in initData.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("activeId", activeId);
        intent.putExtra("detailType", detailType);
        activity.startActivity(intent);
    }


    /**
     * Recreated on every goToBuy call, so each open starts from a fresh dialog.
     */
    private SpecificationDialog dialog;
    /**
     * Built lazily by showDown on the first more-button tap and then reused and toggled by
     * popWindowShowDown.
     */
    private PopupWindow myPop;
    private View view;
    /**
     * For normal pages this is the goods id; for activity pages it is the activity id sent to the
     * detail and bargain requests.
     */
    private String activeId;//商品id 要根据活动来区分是哪个商品id
    /**
     * For normal pages it is copied from activeId at once; for activity pages it stays null until
     * reply 1 sets it from the activity bean.
     */
    private String goodId;//商品id 积攒人品、知识中心、 分享赚点、 活动 是活动商品的专属id、秒杀、拼团、砍价 是活动的商品id

    /**
     * Chooses the request in initData, the variant in showDetailUI and showActiveGoodUI, and the
     * bean used when sharing.
     */
    @DetailType
    private int detailType = -1;// 详情类型

    /**
     * Uses its own numbering, appended to the share link: for example DetailType.Seckill (0) gives
     * productType 2 and DetailType.Pin (1) gives 1.
     */
    private int productType; //0--常规 1--拼团 2--秒杀 3--砍价 4--预售


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returning the layout id lets the base class set the content view.
        return R.layout.activity_goods_detail;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,4);
        //初始化toolbar
        setToolBar();
        // The three adapters are created before any request is sent, so handleMessage can fill
        // them as soon as a reply arrives.
        initHotList();

        initSucaiList();
        initGoodsList();

        activeId = getIntent().getStringExtra("activeId");

        // The default -1 equals DetailType.Normal, so a missing extra loads a normal product.
        detailType = getIntent().getIntExtra("detailType", -1);
        XhrLogUtil.d(this.getClass().getName(), "activeId--" + activeId + "--detailType--" + detailType);
        // A value outside the five constants matches no case, so no detail request is sent and the
        // screen keeps its layout defaults.
        switch (detailType) {
            case DetailType.Normal:
                /**
                 *   商品id
                 * */
                goodId = activeId;
                // Normal pages use activeId directly as goodId, so goods-id based clicks work
                // before any reply arrives.
                productType = 0;
                // Each request carries a Message targeting this view; the result comes back
                // through handleMessage keyed by message.what.
                mPresenter.goodsDetails(Message.obtain(this, "msg"), activeId);
                break;
            case DetailType.Seckill:
                // Activity requests send the activity id; goodId is filled later from the reply.
                productType = 2;
                /**
                 *   活动id
                 * */
                mPresenter.miaoshaDetails(Message.obtain(this, "msg"), activeId);
                break;
            case DetailType.Pin:
                productType = 1;
                /**
                 *   活动id
                 * */
                mPresenter.pintuanDetails(Message.obtain(this, "msg"), activeId);
                break;
            case DetailType.Kan:
                productType = 3;
                /**
                 *   活动id
                 * */
                mPresenter.kanjiaDetails(Message.obtain(this, "msg"), activeId);
                break;
            case DetailType.Pre:
                /**
                 *   活动id
                 * */
                productType = 4;
                mPresenter.preSaleDetails(Message.obtain(this, "msg"), activeId);
                break;


        }


        //点击tab
        for (int i = 0; i < tabList.size(); i++) {
            // A final copy of the loop index is captured by the listener so each tab passes its
            // own index.
            final int finalI = i;
            tabList.get(finalI).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabSelect(finalI);
                }
            });
        }

    }

    /**
     * Colours the chosen tab dark and the others grey, then collapses the app bar and scrolls.
     * Tabs 1 to 3 post the scroll so heights are read after layout. Example: ll_zb 600 px,
     * material 400 px, dip2px(10) taken as 30 px and spaceHeight 30 px gives a tab-2 offset of
     * 600+400+30+30 = 1060.
     */
    private void tabSelect(int i) {
        for (int j = 0; j < tabList.size(); j++) {
            if (j == i) {
                tabList.get(j).setTextColor(Color.parseColor("#333333"));
            } else {
                tabList.get(j).setTextColor(Color.parseColor("#989898"));
            }
        }
        switch (i) {
            case 0://详情
                appBar.setExpanded(false);
                // Tab 0 scrolls to the top at once; it needs no measured height.
                NestedScrollView.scrollTo(0, 0);
                break;

            case 1://热销产品口碑
                // Posting defers the scroll until the view is laid out, so getHeight returns a
                // real size instead of 0 on an early tap.
                ll_zb.post(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(false);
                        // spaceHeight is 0 unless the logged-in partner branch of showNormalGoodUI
                        // set it, so the offset depends on the login state.
                        NestedScrollView.scrollTo(0, ll_zb.getHeight() + spaceHeight);
                    }
                });
                break;

            case 2://其他页签
                ll_detail_material.post(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(false);
                        NestedScrollView.scrollTo(0, ll_zb.getHeight() + ll_detail_material.getHeight() + XhrCommonUtils.dip2px(10) + spaceHeight);
                    }
                });
                break;

            case 3://评价
                ll_comment.post(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(false);
                        // Adds the comment block's height and dip2px(20) on top of the tab-2 sum.
                        NestedScrollView.scrollTo(0, ll_zb.getHeight() + ll_detail_material.getHeight() + ll_comment.getHeight() + XhrCommonUtils.dip2px(20) + spaceHeight);
                    }
                });
                break;
        }
    }



    /**
     * Three-column grid of comment pictures; a tap previews the whole list starting at the tapped
     * image.
     */
    private void initGoodsList() {


        rl_goods.setLayoutManager(new GridLayoutManager(this, 3));
        goodsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_good) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivHead = helper.getView(R.id.iv_img);
                GlideUtils.cornerWith11(GoodsDetailActivity.this, item, ivHead, XhrCommonUtils.dip2px(6));

            }
        };
        rl_goods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets the adapter's current list, so it shows whatever showCommentUI
                // last set.
                ImagePreview.getInstance().setContext(GoodsDetailActivity.this)
                        .setImageList(goodsAdapter.getData())
                        .setIndex(position % goodsAdapter.getData().size())
                        .start();
            }
        });
    }

    /**
     * Three-column grid of material images; unlike the other grids, a tap opens the full material
     * screen for goodId instead of a preview.
     */
    private void initSucaiList() {


        rl_sucai.setLayoutManager(new GridLayoutManager(this, 3));
        sucaiAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_good) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivHead = helper.getView(R.id.iv_img);
                GlideUtils.cornerWith11(GoodsDetailActivity.this, item, ivHead, XhrCommonUtils.dip2px(6));

            }
        };
        rl_sucai.setAdapter(sucaiAdapter);
        sucaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty token sends the user to login and skips opening the material screen.
                if(TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
                    LoginActivity.jumpToLoginActivity(GoodsDetailActivity.this,1);
                    return;
                }

                AllMertairalActivity.jumpToAllMertairalActivity(GoodsDetailActivity.this,goodId);
            }
        });

        // The empty view appears while the adapter has no data, for example when reply 0 carries
        // no material image list.
        sucaiAdapter.setEmptyView(new GoodEmptyView(this, R.drawable.sucai_empty));

    }

    /**
     * Three-column grid for the hot/praise images with a tap-to-preview handler, filled by
     * showZBUI or showActiveGoodUI.
     */
    private void initHotList() {
        rl_hot.setLayoutManager(new GridLayoutManager(this, 3));
        hotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_good) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivHead = helper.getView(R.id.iv_img);

                GlideUtils.cornerWith11(GoodsDetailActivity.this, item, ivHead, XhrCommonUtils.dip2px(6));

            }
        };

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击当前图片预览
                ImagePreview.getInstance().setContext(GoodsDetailActivity.this)
                        .setImageList(hotAdapter.getData())
                        .setIndex(position % hotAdapter.getData().size())
                        .start();
            }
        });
        rl_hot.setAdapter(hotAdapter);

        // Shown until setNewData supplies images.
        hotAdapter.setEmptyView(new GoodEmptyView(this, R.drawable.sc_empty));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the task from posting page changes after the activity is
        // destroyed.
        stopTimer();
    }

    /**
     * Cancels and nulls both objects so a second call does nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Parses the banner JSON into URLs, sets the indicator count and starts the pager at size ×
     * 100. With 3 images it starts at 300, and 300 % 3 = 0 agrees with the indicator's initial
     * selection 0. Each call replaces the adapter and listener.
     */
    private void initBanner(String bannerJson) {
        List<String> bannerList = XhrCommonUtils.toListBean(bannerJson);
        indicator.setCountNum(bannerList.size());

        bannerApt = new BannerStringAdapter(this, bannerList);
        viewPager.setAdapter(bannerApt);

        currentIndex = bannerList.size() * 100;
        viewPager.setCurrentItem(currentIndex);
        indicator.setSelectOrder(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentIndex = position;
                // The size check avoids a modulo by zero when the banner list is empty.
                if (bannerList.size() > 0) {
                    indicator.setSelectOrder(currentIndex % bannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the first call schedules; a timer can be scheduled from a single task just once,
        // and later calls keep the existing five-second paging.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, so the page change is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            // Guards against the pager field being null when the posted runnable
                            // finally runs.
                            if (viewPager != null) {
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // First page change after 5 s, then every 5 s.
            timer.schedule(task, 5000, 5000);
        }
    }

    /**
     * Disables the collapsing title and sets its gravity and colours, then adds the offset
     * listener that fades the toolbar and swaps icons.
     */
    private void setToolBar() {

        toolbarLayout.setTitleEnabled(false);
        //设置扩展式的时候标题的对齐方式
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        //设置收缩时标题的对齐方式
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        //这个是展开状态的时候字体的颜色
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        //这个是设置收缩状态的时候字体的颜色
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);


        // Example with a total scroll range of 400 (half 200): offset 100 gives alpha
        // (200-100)/200 = 0.5 with the dark icons; offset 300 gives (300-200)/200 = 0.5 with the
        // white icons; the background alpha is 255 × 300/400, truncated to 191. At exactly 200
        // neither branch runs and the previous state stays.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset arrives as zero or negative while collapsing, so its absolute value
                // is taken before computing the ratios.
                verticalOffset = Math.abs(verticalOffset);
                //verticalOffset  为垂直偏移量，正值，最小为0，最大为appBar的高度,toolbar的高度
                //除以appBar.getTotalScrollRange()即滑动的比例则为0-1
                toolbaretail.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), (float) verticalOffset / appBarLayout.getTotalScrollRange()));
                //恢复
                if (verticalOffset < (appBarLayout.getTotalScrollRange() / 2)) {
                    toolbaretail.setTitle("");
                    toolbaretail.setAlpha((float) (appBarLayout.getTotalScrollRange() / 2 - verticalOffset) / (appBarLayout.getTotalScrollRange() / 2));
                    shareImg.setAlpha((float) (appBarLayout.getTotalScrollRange() / 2 - verticalOffset) / (appBarLayout.getTotalScrollRange() / 2));
                    shareImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_share));
                    iv_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_more));
                    iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_back));
                } else if (verticalOffset > (appBarLayout.getTotalScrollRange() / 2)) {
                    // Alpha rises from 0 at the midpoint to 1 when fully collapsed.
                    float multiple = (float) (verticalOffset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                    toolbaretail.setAlpha(multiple);
                    shareImg.setAlpha(multiple);
                    iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_back_white));
                    shareImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_share_white));
                    iv_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_more_white));
                    toolbaretail.setAlpha(multiple);

                }
            }
        });

    }


    /**
     * Keeps the RGB channels and scales only the alpha channel: opaque white with fraction 0.5
     * gives alpha (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Extra pixels added to the tab scroll offsets; set only in the logged-in partner branch of
     * showNormalGoodUI, otherwise 0.
     */
    private int spaceHeight;

    @Override
    public GoodsDetailPresenter obtainPresenter() {
        return new GoodsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void hideLoading() {
        // Closes the dialog that click handlers open with LoadingDialogUtil.show before their
        // requests.
        LoadingDialogUtil.cancel();
    }

    /**
     * Left empty; loading dialogs are shown explicitly where a request needs one.
     */
    @Override
    public void showLoading() {
    }


    @Override
    public void showMessage(@NonNull String message) {
        // An empty message falls back to a fixed error text instead of an empty toast.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            XhrToastUtil.TextToast(this, "接口错误");
        } else {
            XhrToastUtil.TextToast(this, message);
        }
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Reply codes: 0 normal detail, 1 activity detail, 2 a text to show, 3 and 6 cart results,
        // 4 bargain start, 7 an HTML notes page. Other codes are ignored.
        switch (message.what) {
            case 0: {
                //常规商品详情
                goodDetailBean = (GoodDetailBean) message.obj;

                // The normal detail fills the common UI, bottom bar and login-dependent buttons,
                // then the comment and hot sections.
                showNormalGoodUI(goodDetailBean.getGoods(), goodDetailBean.getGetshare());//常规商品的UI

                showCommentUI(goodDetailBean.getGoodComment());
                showZBUI(goodDetailBean.getActive());

                // Returns from handleMessage, not just the case, so the material grid keeps its
                // empty view when the reply has no image list.
                if (goodDetailBean.getXhrMatter()==null ||goodDetailBean.getXhrMatter().getImgList() == null){
                    return;
                }
                sucaiAdapter.setNewData(goodDetailBean.getXhrMatter().getImgList());
                break;
            }
            case 1: {
                //活动商品详情
                preGoodDetailBean = (PreGoodDetailBean) message.obj;
                // goodId is taken from the reply here, so goods-id based clicks on activity pages
                // need this reply first.
                goodId = preGoodDetailBean.getGoods().getGoodsId();
                // showActiveGoodUI runs before the countdown and hot list; it chooses the layout
                // variant from detailType.
                showActiveGoodUI(preGoodDetailBean.getGoods());
                showCommentUI(preGoodDetailBean.getGoodComment());
                // The end time is parsed as a millisecond timestamp string.
                showCountView(preGoodDetailBean.getGoods().getETime());
                showZBUI(preGoodDetailBean.getRmzb());

                // Deposit and price rows are filled only for presale and bargain pages.
                if (detailType == DetailType.Pre || detailType == DetailType.Kan) {
                    tv_deposit.setText("¥" + XhrCommonUtils.format2Decimal(preGoodDetailBean.getGoods().getDeposit()));
                    tv_detail_pre_price.setText(XhrCommonUtils.format2Decimal(preGoodDetailBean.getGoods().getPrice()));

                    long time = new Date().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    String startString = sdf.format(time) + "00:00";
                    String endString = sdf.format((time + 1000 * 60 * 60 * 24 * 14)) + "00:00";
                    tv_detail_pre_end_time.setText(startString + "~" + endString);

                    // Shows the activity start and end times from the bean separated by a tilde.
                    tv_detail_pre_end_time.setText(preGoodDetailBean.getGoods().getStartTime() + "~" + preGoodDetailBean.getGoods().getOverTime());
                }

                // The group-buy row appears only when the reply has a nearby group with a
                // non-empty promotion goods id; it keeps its layout visibility otherwise.
                if (detailType == DetailType.Pin && preGoodDetailBean.getNearGroup() != null && !TextUtils.isEmpty(preGoodDetailBean.getNearGroup().getSalesPromotionGoodId())) {
                    //正在拼团列表的第一个
                    ll_pin_view.setVisibility(View.VISIBLE);
                }

                break;
            }
            case 2: {
                // The message object is the text shown in a rounded toast dialog.
                new ToastRoundDialog(this,(String) message.obj).show();
                break;
            }
            case 3: {
                //加入购物车
                new ToastRoundDialog(this,"添加成功").show();
                break;
            }
            case 4: {
                //砍价数据
                InitBargainBean bean = (InitBargainBean) message.obj;
                // The bargain start reply carries the initiate id used to open the bargain screen.
                BargainActivity.jumpToBargainActivity(this, bean.getSalesPromotionInitiateId(), 0);
                break;
            }
            case 6:
                //加入购物车
                EventBus.getDefault().post(new EventFreshShoppingCar());
                new ToastRoundDialog(this,"加入成功").show();
                break;
            case 7:
                HtmlBean bean= (HtmlBean) message.obj;
                // Shows the HTML from the reply in a notes dialog with a fixed title.
                PromotionNotesDialog promotionNotesDialog=new PromotionNotesDialog(this,bean.getHtml(),"拼团玩法");
                promotionNotesDialog.show();
                break;
        }
    }

    /**
     * 常规商品详情的UI
     */
    private void showNormalGoodUI(GoodDetailBean.GoodsBean goods, Map<String, String> getShareMap) {

        //显示公共UI  如轮播图、商品名字等
        showCommonUI(goods);


        // Only the first label is inspected, and only "LABEL_NEW" leaves the label visible; any
        // other first label hides it.
        if (goods.getLabelsArr() != null && goods.getLabelsArr().size() > 0) {
            String s = goods.getLabelsArr().get(0);
            //LABEL_FIRST 首发   LABEL_NEW  新品  LABEL_COMMEND 推荐  LABEL_HOT  热卖
            tv_good_detail_label.setVisibility(View.VISIBLE);
            if (TextUtils.equals(s, "LABEL_NEW")) {
                tv_good_detail_label.setText("新品");
            } else {
                tv_good_detail_label.setVisibility(View.GONE);
            }

        } else {
            tv_good_detail_label.setVisibility(View.GONE);
        }


        // Three login states set the bottom buttons: no token, a user type above zero, and a user
        // type of zero or below.
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            //无登陆
            tv_share_get.setVisibility(View.GONE);

            tv_goBuy.setVisibility(View.VISIBLE);

            tv_add_shop_car.setVisibility(View.GONE);
            tv_goBuy.setBackgroundResource(R.drawable.select_shape_btn_pink);
            tv_goBuy.setTextColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.white));
            ll_detail_material.setVisibility(View.GONE);
            tv_detail_tab02.setVisibility(View.GONE);

        } else if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {

            //有登陆
            tv_share_get.setVisibility(View.VISIBLE);


            // Keys are parsed as integers and compared with the user's level; if several match,
            // the last match sets the text, and with no match the text stays as before.
            for (Map.Entry entry : getShareMap.entrySet()) {
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == Integer.parseInt((String) entry.getKey())) {
                    tv_share_get.setText("分享赚 " + (String) entry.getValue() + "元");
                }
            }

            tv_goBuy.setVisibility(View.VISIBLE);
            tv_add_shop_car.setVisibility(View.GONE);

            tv_goBuy.setBackgroundResource(R.drawable.shape_red_40_line);
            tv_goBuy.setTextColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.xhr_money));

            ll_detail_material.setVisibility(View.VISIBLE);
            tv_detail_tab02.setVisibility(View.VISIBLE);

            // Only this branch adds extra space to the tab scroll offsets.
            spaceHeight = XhrCommonUtils.dip2px(10);

        } else {
            //无小伙人
            tv_share_get.setVisibility(View.GONE);
            tv_goBuy.setVisibility(View.VISIBLE);


            tv_goBuy.setBackgroundResource(R.drawable.select_shape_btn_pink);
            tv_goBuy.setTextColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.white));
            tv_add_shop_car.setVisibility(View.VISIBLE);
            ll_detail_material.setVisibility(View.GONE);
            tv_detail_tab02.setVisibility(View.GONE);
        }


        //根据不同的数据隐藏不同的布局
        ll_introduce.setVisibility(View.GONE);
        // Normal pages show only the normal bottom bar; the other four bars are hidden so a reused
        // layout shows one bar.
        ll_detail_seckill_bottom.setVisibility(View.GONE);
        ll_detail_pin_bottom.setVisibility(View.GONE);
        ll_detail_kan_bottom.setVisibility(View.GONE);
        ll_detail_pre_bottom.setVisibility(View.GONE);
        ll_detail_normal_bottom.setVisibility(View.VISIBLE);

        // Normal pages hide the title row and show the price row, the reverse of activity pages.
        rl_title_view.setVisibility(View.GONE);
        ll_money.setVisibility(View.VISIBLE);

        ll_sort.setVisibility(View.VISIBLE);
        ll_detail_pre_end.setVisibility(View.GONE);

    }


    /**
     * 热销和口碑,是积攒人品
     *
     * @param active
     */
    private void showZBUI(GoodDetailBean.ActiveBean active) {
        // A null bean or empty pics string returns early, leaving the hot grid and material
        // buttons as they were.
        if (active == null){
            return;
        }
        if (TextUtils.isEmpty(active.getPics())) {
            return;
        }

        // Parses the JSON pics string into URLs; an empty or null result hides both material
        // buttons.
        List<String> sample_rmzb_list = XhrCommonUtils.toListBean(active.getPics());
        if (sample_rmzb_list == null || sample_rmzb_list.size() < 1) {
            tvSaveMaterial.setVisibility(View.GONE);
            tvShareMaterial.setVisibility(View.GONE);
        } else {
            // Capped at six images by toSubMatterList.
            hotAdapter.setNewData(toSubMatterList(sample_rmzb_list));
            tvSaveMaterial.setVisibility(View.VISIBLE);
            tvShareMaterial.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 评论数据
     *
     * @param goodComment
     */
    private void showCommentUI(GoodDetailBean.GoodCommentBean goodComment) {
        //根据评论数据隐藏不同的布局

        if (goodComment == null) {
            // With no comment the comment block and picture grid hide and the no-comment image
            // shows.
            ll_comment_content.setVisibility(View.GONE);
            rl_goods.setVisibility(View.GONE);
            iv_no_comment.setVisibility(View.VISIBLE);
        } else {


            ll_comment_content.setVisibility(View.VISIBLE);
            rl_goods.setVisibility(View.VISIBLE);
            iv_no_comment.setVisibility(View.GONE);

            GlideUtils.headRound(this, goodComment.getUserIcon(), iv_good_detail_comment_head);
            tv_good_detail_comment_nick.setText(goodComment.getUserName());
            // createTime must be a numeric millisecond string; Long.valueOf throws on anything
            // else.
            tv_good_detail_comment_time.setText(XhrCommonUtils.getDateTimeFromMillisecond(Long.valueOf(goodComment.getCreateTime())));
            tv_good_detail_comment_content.setText(goodComment.getContent());
            // An empty string or an empty bracketed list "[]" means no pictures.
            if (goodComment.getPics() != null && !TextUtils.isEmpty(goodComment.getPics().replace("[", "").replace("]", ""))) {
                // Strips the brackets and splits on commas: "[a.jpg,b.jpg]" gives ["a.jpg",
                // "b.jpg"]. With no pictures the grid keeps its earlier data.
                List<String> list = Arrays.asList(goodComment.getPics().replace("[", "").replace("]", "").split(","));
                goodsAdapter.setNewData(list);
            }
        }
    }


    /**
     * 活动商品详情的UI
     */
    private void showActiveGoodUI(PreGoodDetailBean.GoodsBean goods) {
        //设置活动标题、活动类型等
        showDetailUI();


        //显示公共UI  如轮播图、商品名字等
        showCommonUI(goods.getXhrGoods());
        //根据不同的数据隐藏不同的布局



        if (goodDetailBean!=null && goodDetailBean.getXhrMatter()!=null){
            // goodDetailBean is set only by reply 0, so this block runs on an activity page only
            // if a normal detail reply was handled earlier.
            List<String> sample_rmzb_list = XhrCommonUtils.toListBean(goodDetailBean.getXhrMatter().getImgs());
            if (sample_rmzb_list == null || sample_rmzb_list.size() < 1) {
                tvSaveMaterial.setVisibility(View.GONE);
                tvShareMaterial.setVisibility(View.GONE);
            } else {
                hotAdapter.setNewData(toSubMatterList(sample_rmzb_list));
                tvSaveMaterial.setVisibility(View.VISIBLE);
                tvShareMaterial.setVisibility(View.VISIBLE);

            }
        }

        // Normal has no case here; only the four activity types get their header texts, prices and
        // label.
        switch (detailType) {
            case DetailType.Seckill://秒杀
                tv_detail_header.setText("秒杀价");
                tv_name.setText("距秒杀结束");


                // The crossed-out price is the plain product price and the large price is the
                // activity price.
                tv_detail_before_price.setText("¥" + XhrCommonUtils.format2Decimal(goods.getXhrGoods().getPrice()));
                tv_detail_seckill_price.setText(XhrCommonUtils.format2Decimal(goods.getPrice()));
                //给中横线
                tv_detail_before_price.getPaint().setFlags(tv_detail_before_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //更多
                tv_good_detail_label.setVisibility(View.VISIBLE);
                tv_good_detail_label.setText("秒杀");

                //秒杀


                cl_detail_seckill_header.setVisibility(View.VISIBLE);

                break;
            case DetailType.Pin://拼团

                // Group-buy uses the presale-style header row rather than the seckill header.
                tv_detail_header_price.setText("拼团价");
                tv_name.setText("距拼团结束");

                ll_detail_pre_header.setVisibility(View.VISIBLE);

                tv_good_detail_label.setVisibility(View.VISIBLE);
                tv_good_detail_label.setText("拼团");
                //详情上面的
                tv_detail_pre_price.setText(XhrCommonUtils.format2Decimal(goods.getPrice()));
                //底部
                tv_one_price.setText(XhrCommonUtils.format2Decimal(goods.getXhrGoods().getPrice()));
                tv_pin_price.setText(XhrCommonUtils.format2Decimal(goods.getPrice()));

                break;
            case DetailType.Kan://砍价
                tv_detail_header.setText("最低砍至");
                tv_name.setText("距砍价结束");


                cl_detail_seckill_header.setVisibility(View.VISIBLE);

                // Bargain reuses the seckill header with a different caption.
                tv_detail_before_price.setText("¥" + XhrCommonUtils.format2Decimal(goods.getXhrGoods().getPrice()));

                tv_detail_seckill_price.setText(XhrCommonUtils.format2Decimal(goods.getPrice()));
                // The strike-through flag is ORed into the existing flags so other paint flags are
                // kept.
                tv_detail_before_price.getPaint().setFlags(tv_detail_before_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                //更多
                tv_good_detail_label.setVisibility(View.VISIBLE);
                tv_good_detail_label.setText("砍价");
                break;
            case DetailType.Pre://预售

                // Presale shows the presale header and label; its price and deposit are filled in
                // handleMessage.
                ll_detail_pre_header.setVisibility(View.VISIBLE);
                tv_good_detail_label.setVisibility(View.VISIBLE);
                tv_good_detail_label.setText("预售");

                tv_detail_header_price.setText("预售价");
                tv_name.setText("距预售结束");
                break;

        }

    }


    /**
     * Hides both activity headers, starts the banner, fills price, description, name and sort
     * text, and loads the Base64-decoded HTML details into the WebView with a null base URL.
     * showActiveGoodUI calls it before its switch, so the switch can show the right header again.
     */
    private void showCommonUI(GoodDetailBean.GoodsBean goods) {


        ll_detail_pre_header.setVisibility(View.GONE);
        cl_detail_seckill_header.setVisibility(View.GONE);

        //这是详情页面的banner的轮播
        initBanner(goods.getBanners());

        // Prices are shown with two decimals through format2Decimal.
        tv_good_detail_price.setText(XhrCommonUtils.format2Decimal(goods.getPrice()));
        tvContent.setText(goods.getDescription());
        tv_good_detail_name.setText(goods.getName());
        tv_good_detail_sort.setText(goods.getSortDescription());

        //        当Content为base64编码之后的数据的时候,此时参数encoding选用"base64"就可以加载获取显示。
        web_good_detail.loadDataWithBaseURL(null, Base64Util.decode(goods.getDetails()), "text/html", "UTF-8", null);


    }

    /**
     * Counts down from end time minus the current time. For example, an end time 90,000,000 ms in
     * the future starts the view with 90,000,000 ms (25 hours).
     */
    private void showCountView(String endTime) {


        XhrLogUtil.d(this.getClass().getName() + "--showCountView--" + endTime);


        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        // Days are configured to fold into the hours field, so a count over one day shows as a
        // large hour number.
        builder.setConvertDaysToHours(true);

        countDownView.dynamicShow(builder.build());


        // endTime must be a numeric millisecond string; a past end time gives a negative remaining
        // time.
        long yourDeadLineTimeMillion = Long.valueOf(endTime) - System.currentTimeMillis();

        countDownView.start(yourDeadLineTimeMillion);
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
            }
        });
    }

    /**
     * 显示活动页面的不同UI
     */
    private void showDetailUI() {

        // Sets visibility for each activity type: seckill, group-buy, bargain and presale each
        // show their own bottom bar and the title row while hiding the price row and material.
        // Group-buy also shows the introduce row, bargain hides the sort row, and presale hides
        // the sort row but shows the end-time row.
        switch (detailType) {
            case DetailType.Seckill://秒杀

                //详情服务和使用说明
                ll_introduce.setVisibility(View.GONE);
                tv_detail_tab02.setVisibility(View.GONE);
                //我的专属素材
                ll_detail_material.setVisibility(View.GONE);

                ll_detail_seckill_bottom.setVisibility(View.VISIBLE);
                ll_detail_kan_bottom.setVisibility(View.GONE);
                ll_detail_pin_bottom.setVisibility(View.GONE);
                ll_detail_pre_bottom.setVisibility(View.GONE);
                ll_detail_normal_bottom.setVisibility(View.GONE);
                rl_title_view.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);
                ll_sort.setVisibility(View.VISIBLE);
                ll_detail_pre_end.setVisibility(View.GONE);


                break;
            case DetailType.Pin://拼团
                //详情服务和使用说明
                ll_introduce.setVisibility(View.VISIBLE); //详情服务和使用说明
                tv_detail_tab02.setVisibility(View.GONE);
                //我的专属素材
                ll_detail_material.setVisibility(View.GONE);


                ll_detail_seckill_bottom.setVisibility(View.GONE);
                ll_detail_kan_bottom.setVisibility(View.GONE);

                ll_detail_pin_bottom.setVisibility(View.VISIBLE);

                ll_detail_pre_bottom.setVisibility(View.GONE);
                ll_detail_normal_bottom.setVisibility(View.GONE);

                rl_title_view.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);
                ll_sort.setVisibility(View.VISIBLE);
                ll_detail_pre_end.setVisibility(View.GONE);

                break;
            case DetailType.Kan://砍价
                ll_introduce.setVisibility(View.GONE);
                tv_detail_tab02.setVisibility(View.GONE);
                //我的专属素材
                ll_detail_material.setVisibility(View.GONE);
                ll_detail_seckill_bottom.setVisibility(View.GONE);
                ll_detail_kan_bottom.setVisibility(View.VISIBLE);
                ll_detail_pin_bottom.setVisibility(View.GONE);
                ll_detail_pre_bottom.setVisibility(View.GONE);
                ll_detail_normal_bottom.setVisibility(View.GONE);

                rl_title_view.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);
                ll_sort.setVisibility(View.GONE);

                ll_detail_pre_end.setVisibility(View.GONE);

                break;
            case DetailType.Pre://预售

                ll_introduce.setVisibility(View.GONE);
                tv_detail_tab02.setVisibility(View.GONE);
                //我的专属素材
                ll_detail_material.setVisibility(View.GONE);


                ll_detail_seckill_bottom.setVisibility(View.GONE);
                ll_detail_kan_bottom.setVisibility(View.GONE);
                ll_detail_pin_bottom.setVisibility(View.GONE);

                ll_detail_pre_bottom.setVisibility(View.VISIBLE);
                ll_detail_normal_bottom.setVisibility(View.GONE);

                rl_title_view.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);
                ll_sort.setVisibility(View.GONE);
                ll_detail_pre_end.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * 图片拦截
     *
     * @param sample_rmzb_list
     * @return
     */
    private List<String> toSubMatterList(List<String> sample_rmzb_list) {
        // Returns a subList view of the first six for longer lists: 9 images give indexes 0 to 5.
        // Shorter lists and null are returned as they are.
        if (sample_rmzb_list != null && sample_rmzb_list.size() > 6) {
            return sample_rmzb_list.subList(0, 6);

        }
        return sample_rmzb_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; the bound fields are used by initData, the
        // click handler and the UI methods.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the share SDK so share callbacks are delivered.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 使用或分享到微信需要设置
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_more, R.id.iv_back,
            R.id.share_img,
            R.id.tv_shop_car, R.id.tv_goBuy, R.id.tv_add_shop_car, R.id.tv_detail_seckill,
            R.id.tv_good_detail_all_comment, R.id.tv_good_detail_all_dress, R.id.tv_good_detail_all_material,
            R.id.tv_pre_shop_car,
            R.id.tv_share_get, R.id.ll_detail_pre_next, R.id.ll_group, R.id.tv_more_pin,

            R.id.ll_detail_kan_bottom, R.id.ll_introduce,

            R.id.tv_save_material,
            R.id.tv_share_material,
            R.id.ll_buy

    })
    public void onViewClicked(View view) {
        // Most targets check login first: some test the token directly and send the user to login,
        // others use isLogined and goLoginActivity. Activity order targets also return while
        // preGoodDetailBean is still null.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                popWindowShowDown();
                break;
            case R.id.ll_introduce:
                //是否登录
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }

                // Shown before the request; hideLoading closes it.
                LoadingDialogUtil.show(this);
                mPresenter.group_booking_rules(Message.obtain(this, "msg"));
                break;
            case R.id.share_img:
                //是否登录
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                showShareDialog();
                break;

            case R.id.tv_shop_car://购物车
            case R.id.tv_pre_shop_car://购物车
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                MainActivity.jumpMainActivity(this, "1");
                break;

            case R.id.tv_more_pin://更多拼团
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                // Uses the nearby group id that also decided whether the group-buy row was shown
                // in reply 1.
                IngPinActivity.jumpToActivity(this, preGoodDetailBean.getNearGroup().getSalesPromotionGoodId());
                break;
            case R.id.tv_goBuy: //立即购买
            case R.id.tv_add_shop_car://加入购物车
                if (!XhrCommonUtils.isLogined()){
                    goLoginActivity();
                    return;
                }
                // Buy and add-to-cart both open the specification dialog with the normal detail
                // bean.
                goToBuy(1);
                break;

            case R.id.tv_detail_seckill: //秒杀
                if (!XhrCommonUtils.isLogined()){
                    goLoginActivity();
                    return;
                }
                if (preGoodDetailBean == null) {
                    return;
                }
                // Type 4 makes goToBuy pass the activity bean to the specification dialog.
                goToBuy(4);
                break;

            case R.id.ll_group: //拼团生成订单
                if (!XhrCommonUtils.isLogined()){
                    goLoginActivity();
                    return;
                }

                if (preGoodDetailBean == null) {
                    return;
                }
                // Builds a one-item group-buy settlement list with page type 1. The remaining
                // group size is the bean's group size minus one, for example "3" gives "2". The
                // current user's avatar is the only member, and eTime is the milliseconds left
                // until the activity end.
                List<SettleAccountBean> settleAccountBeanList = new ArrayList<>();
                SettleAccountBean settleAccountBean = new SettleAccountBean();
                settleAccountBean.setSpecStr(preGoodDetailBean.getGoods().getSpecLabelKey());//规格标签 ，如：颜色：黄色；尺寸：150*190；
                settleAccountBean.setSkuid(preGoodDetailBean.getGoods().getSpecSettingId());
                settleAccountBean.setPageType(1);
                settleAccountBean.setPromotionId(preGoodDetailBean.getGoods().getSalesPromotionId());
                settleAccountBean.setGroupBuyNumber("" + (Integer.valueOf(preGoodDetailBean.getGoods().getGroupBuyNumber()) - 1));
                //当前用户作为拼团成员
                PinResultBean.GroupBuyListBean groupBuyListBean = new PinResultBean.GroupBuyListBean();
                groupBuyListBean.setUserAvatar(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon());
                List<PinResultBean.GroupBuyListBean> groupBuyListBeanList = new ArrayList<>();
                groupBuyListBeanList.add(groupBuyListBean);
                settleAccountBean.setGroupBuyListBeanList(groupBuyListBeanList);
                settleAccountBean.seteTime(Long.valueOf(preGoodDetailBean.getGoods().getETime()) - System.currentTimeMillis());
                //活动商品id里面包含商品商品名称等
                settleAccountBean.setGoodName(preGoodDetailBean.getGoods().getXhrGoods().getName());
                settleAccountBean.setGoodIcon(preGoodDetailBean.getGoods().getXhrGoods().getThumbnail());
                settleAccountBean.setGoodNum("1");
                // The full group size is also passed as an integer; a non-numeric value throws
                // here.
                settleAccountBean.setNumber(Integer.valueOf(preGoodDetailBean.getGoods().getGroupBuyNumber()));
                settleAccountBean.setPrice(preGoodDetailBean.getGoods().getXhrGoods().getPrice());
                settleAccountBeanList.add(settleAccountBean);

                 SettlementAmountActivity.jumpToSettlementAmountActivity(this, 0, settleAccountBeanList);

                break;

            case R.id.ll_detail_pre_next://预售生成订单
                if (!XhrCommonUtils.isLogined()){
                    goLoginActivity();
                    return;
                }
                if (preGoodDetailBean == null) {
                    return;
                }
                // Presale settlement uses page type 4 and carries no group fields or end time.
                List<SettleAccountBean> settleAccountBeanPreList = new ArrayList<>();
                SettleAccountBean settleAccountPreBean = new SettleAccountBean();
                settleAccountPreBean.setSpecStr(preGoodDetailBean.getGoods().getSpecLabelKey());//规格标签 ，如：颜色：黄色；尺寸：150*190；
                settleAccountPreBean.setSkuid(preGoodDetailBean.getGoods().getSpecSettingId());
                settleAccountPreBean.setPageType(4);
                settleAccountPreBean.setPromotionId(preGoodDetailBean.getGoods().getSalesPromotionId());
                //活动商品id里面包含商品商品名称等
                settleAccountPreBean.setGoodName(preGoodDetailBean.getGoods().getXhrGoods().getName());
                settleAccountPreBean.setGoodIcon(preGoodDetailBean.getGoods().getXhrGoods().getThumbnail());
                settleAccountPreBean.setGoodNum("1");
                settleAccountPreBean.setPrice(preGoodDetailBean.getGoods().getXhrGoods().getPrice());
                settleAccountBeanPreList.add(settleAccountPreBean);

                SettlementAmountActivity.jumpToSettlementAmountActivity(this, 0, settleAccountBeanPreList);
                break;
            case R.id.ll_detail_kan_bottom://立即参加 生成商品订单
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }

                // Sends the activity id; a reply with code 4 opens the bargain screen.
                mPresenter.initBargain(Message.obtain(this, "msg"), activeId);
                break;


            case R.id.tv_good_detail_all_comment:
                //跳转到评价页面

                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                // On activity pages goodId is null until reply 1 has arrived.
                GoodsCommentActivity.jumpToGoodsCommentActivity(GoodsDetailActivity.this, goodId);
                break;

            case R.id.tv_good_detail_all_dress: //热销产品 和口碑 是积攒人品专属
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                PopularDressUpActivity.jumpToPopularDressUpActivity(this, goodId);

                break;
            case R.id.tv_good_detail_all_material: //积攒人品、知识中心、 分享赚点、 活动 是活动商品的专属id
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                AllMertairalActivity.jumpToAllMertairalActivity(this,goodId);
                break;


            case R.id.tv_share_get://分享赚
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                GoodShareActivity.jumpToRecommendActivity(this, goodId);
                // Returns instead of breaking; both end the click handling.
                return;

            case R.id.tv_save_material:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                // showZBUI also shows this button on activity pages, which have no material.
                if (goodDetailBean == null || goodDetailBean.getXhrMatter() == null) {
                    return;
                }
                // Passes the material text and the JSON image string; saveMaterial parses the
                // images itself.
                saveMaterial(goodDetailBean.getXhrMatter().getContent(), goodDetailBean.getXhrMatter().getImgs());
                break;
            case R.id.tv_share_material:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this,1);
                    return;
                }
                if (goodDetailBean == null || goodDetailBean.getXhrMatter() == null) {
                    return;
                }
                //                跳转页面

                ShareMaterialActivity.jumpToShareMaterialActivity(GoodsDetailActivity.this, goodDetailBean.getXhrMatter().getContent(), XhrCommonUtils.toListBean(goodDetailBean.getXhrMatter().getImgs()));
                break;
            case R.id.ll_buy://立即购买
                if (!XhrCommonUtils.isLogined()){
                    goLoginActivity();
                    return;
                }
                if (preGoodDetailBean == null) {
                    return;
                }
                // Direct purchase of an activity product uses page type 0 and, unlike the other
                // settlement lists, also sets the brand id.
                List<SettleAccountBean> settleAccountBeanNormalList = new ArrayList<>();
                SettleAccountBean settleAccountNormalBean=new SettleAccountBean();
                settleAccountNormalBean.setSpecStr(preGoodDetailBean.getGoods().getSpecLabelKey());
                settleAccountNormalBean.setSkuid(preGoodDetailBean.getGoods().getSpecSettingId());
                settleAccountNormalBean.setPageType(0);
                settleAccountNormalBean.setPromotionId(preGoodDetailBean.getGoods().getSalesPromotionId());
                settleAccountNormalBean.setGoodName(preGoodDetailBean.getGoods().getXhrGoods().getName());
                settleAccountNormalBean.setGoodIcon(preGoodDetailBean.getGoods().getXhrGoods().getThumbnail());
                settleAccountNormalBean.setGoodNum("1");
                settleAccountNormalBean.setBrandId(preGoodDetailBean.getGoods().getXhrGoods().getBrandId());
                settleAccountNormalBean.setPrice(preGoodDetailBean.getGoods().getXhrGoods().getPrice());
                settleAccountBeanNormalList.add(settleAccountNormalBean);
                SettlementAmountActivity.jumpToSettlementAmountActivity(this, 0, settleAccountBeanNormalList);

                break;
        }
    }

    /**
     * Opens login with the same argument the inline checks use.
     */
    private void goLoginActivity(){
        LoginActivity.jumpToLoginActivity(this,1);
    }

    /**
     * 保存素材和专属句子方法
     *
     * @param content
     */
    private void saveMaterial(String content, String picList) {

        // Requests both storage permissions together; the emitted boolean is true only when all
        // requested permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(GoodsDetailActivity.this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Copies the text to the clipboard first, then saves the images; the
                        // loading dialog is closed in both the success and failure callbacks.
                        if (granted) { // 在android 6.0之前会默认返回true
                            LoadingDialogUtil.show(GoodsDetailActivity.this);
                            //保存专属句子

                            XhrCommonUtils.copyText(GoodsDetailActivity.this, content, false);//保存在系统剪切板里面
                            //保存图片
                            XhrCommonUtils.savePics(GoodsDetailActivity.this, XhrCommonUtils.toListBean(picList),
                                    new XhrCommonUtils.OnSaveListener() {
                                        @Override
                                        public void onSaveSuccessEvent() {
                                            LoadingDialogUtil.cancel();
                                            XhrToastUtil.TextToast("保存成功");
                                            //保存成功
                                        }

                                        @Override
                                        public void onSaveFailEvent() {

                                            //保存失败
                                            LoadingDialogUtil.cancel();

                                            XhrToastUtil.TextToast("保存出错");
                                        }
                                    });
                        } else {
                            // A denial only shows a toast; nothing is copied or saved.
                            XhrToastUtil.showTextToastShort(GoodsDetailActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                        }
                    }
                });

    }

    //展示分享的弹框
    private void showShareDialog() {
        // Each dialog choice builds a share link from goodId, the user's invite code, id, nickname
        // (converted by stringToUnicode), URI-encoded avatar and productType. For example goodId
        // 42 on a group-buy page ends with "busId=42&...&productType=1".
        new BargainShareAPPDialog(GoodsDetailActivity.this, new BargainShareAPPDialog.OnCloseListener() {
            @Override
            public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA platform_media, String msg) {
                //分享的时候要生成对应的链接

                String s = Constant.URL_SHARE_GOOD + "busId=" + goodId + "&inviteCode=" +
                        XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode() +
                        "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() +
                        "&userName=" +
                        XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                        "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon()) +
                        "&productType=" + productType;
                XhrLogUtil.d(this.getClass().getName(), s);

                // The dialog reports its choice as a text; this fixed text selects copying the
                // link instead of sharing it.
                if (TextUtils.equals("保存链接", msg)) {

                    Log.e("tretrt", msg + "sadasdasd");

                    copyUrl(s);
                } else {
                    String scaleImg = "";
                    String title = "";
                    // Normal pages take the image and title from goodDetailBean, others from the
                    // activity bean, so each needs its reply before sharing.
                    if (detailType == DetailType.Normal) {
                        scaleImg = goodDetailBean.getGoods().getThumbnail();
                        title = goodDetailBean.getGoods().getName();

                    } else {
                        scaleImg = preGoodDetailBean.getGoods().getXhrGoods().getThumbnail();
                        title = preGoodDetailBean.getGoods().getXhrGoods().getName();

                    }

                    String content = "超划算，快来和我一起拼" + title;
                    EasyThirdParty.getInstance().shareUrl(GoodsDetailActivity.this, platform_media, content, content, s, scaleImg, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            // The share is reported to the presenter when sharing starts, not when
                            // it succeeds; the other callbacks do nothing.
                            mPresenter.share(Message.obtain(GoodsDetailActivity.this, "msg"), goodId, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
                // The dialog closes after either branch.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Copies the link into the system clipboard and confirms with a toast.
     */
    private void copyUrl(String url) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        cmb.setText(url);
        XhrToastUtil.showTextToastShort(GoodsDetailActivity.this, "已复制到剪切板");
    }

    /**
     * 加入购物车
     */
    private void goToBuy(int methodType) {
        //有规格 弹出dialog选择

        if (methodType == 4) {
            dialog = new SpecificationDialog(GoodsDetailActivity.this, methodType, preGoodDetailBean);
        } else {
            dialog = new SpecificationDialog(GoodsDetailActivity.this, methodType, goodDetailBean);
        }
        dialog.initData(
                //key 商品规格  subcontractorId 分包商
                new SpecificationDialog.OnAddShopCarListener() {
                    @Override
                    public void OnAddShopCarEvent(String subcontractorId, String key) {
                        mPresenter.addGoodCar(Message.obtain(GoodsDetailActivity.this, "msg"), goodId, subcontractorId, key, "1", "");
                    }
                }

                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    /**
     * The first tap builds and shows the popup; later taps dismiss it if it is showing, or show it
     * again otherwise.
     */
    private void popWindowShowDown() {
        if (myPop == null) {
            showDown();
        } else {


            if (myPop != null) myPop.setFocusable(true);

            if (myPop.isShowing()) {
                myPop.dismiss();
            } else {
                myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);

            }
        }
    }



    /**
     * 更多页面
     */
    private void showDown() {
        if (myPop == null) {
            //popUpWindow弹出处理
            view = LayoutInflater.from(this).inflate(R.layout.pop_more, null, false);
            // -1 is MATCH_PARENT, so the popup covers the screen and its background area can take
            // the dismiss tap.
            myPop = new PopupWindow(view, -1, -1);


            LinearLayout llCollection = view.findViewById(R.id.ll_collection);
            LinearLayout llMessage = view.findViewById(R.id.ll_message);
            TextView tv_collection = view.findViewById(R.id.tv_collection);
            LinearLayout llAddShop = view.findViewById(R.id.ll_add_shop);
            TextView tv_message = view.findViewById(R.id.tv_message);
            LinearLayout ll_view = view.findViewById(R.id.ll_view);


            // Taps on this layout close the popup.
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPop.dismiss();
                }
            });


            // Collection and add-to-shop show the loading dialog, send a request with goodId and
            // close the popup.
            llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加收藏

                    LoadingDialogUtil.show(GoodsDetailActivity.this);
                    mPresenter.addCollection(Message.obtain(GoodsDetailActivity.this, "msg"), goodId, "1");

                    myPop.dismiss();
                }
            });

            llAddShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogUtil.show(GoodsDetailActivity.this);
                    mPresenter.addGoodsToShop(Message.obtain(GoodsDetailActivity.this, "msg"), goodId);
                    myPop.dismiss();
                }
            });

            llMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    MessageNotificationActivity.jumpToMessageNotificationActivity(GoodsDetailActivity.this);
                    myPop.dismiss();
                }
            });


            // A background drawable together with outside touch lets taps outside the content
            // close the popup.
            myPop.setBackgroundDrawable(new ColorDrawable());
            myPop.setOutsideTouchable(true);
            // Measures the content with unspecified size before the popup is fitted over the
            // status bar and shown.
            myPop.getContentView().measure(0, 0);
            XhrCommonUtils.fitPopupWindowOverStatusBar(myPop, true);
            myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);
        } else {
            // Reached only if myPop already exists; popWindowShowDown calls showDown only while it
            // is null.
            myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);
        }
    }


}
