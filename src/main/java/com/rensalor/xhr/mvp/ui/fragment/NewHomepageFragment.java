/*
 * Drives the shop home screen: a RecyclerView whose headers hold a banner pager, ad images, a
 * paged grid of function entries, a live cover and several horizontal product rows, above a
 * two-column staggered product feed, plus a left drawer of member shortcuts. initData asks
 * HomepagePresenter for home data and builds the views, and the presenter answers through
 * handleMessage, whose what code picks the part to fill. EventBus subscribers react to login,
 * logout, refresh, header and cross-border shopping events by re-running the same presenter calls
 * and view setup. Login token and user type are read from XhrLoginUserInfoUtil on each use and
 * decide which views, drawer items and login checks apply. Timer jobs share fields for banner
 * auto-scroll and a one-second delay that slides the floating shop button back after scrolling,
 * and stopTimer cancels them on destroy.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.event.EventGlobal;
import com.rensalor.xhr.event.EventGlobalGood;
import com.rensalor.xhr.event.EventHomeRefresh;
import com.rensalor.xhr.event.EventInviteDialog;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.DrawerListBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.HomepagePresenter;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.FaqActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.IdentityVerificationActivity;
import com.rensalor.xhr.mvp.ui.activity.IntegralShopActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCouponsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEarningsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.MyVipCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.QaActivity;
import com.rensalor.xhr.mvp.ui.activity.RecommendActivity;
import com.rensalor.xhr.mvp.ui.activity.ScanActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchListActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.mvp.ui.activity.ShopIntroduceActivity;
import com.rensalor.xhr.mvp.ui.adapter.BaseViewPagerRollAdapter;
import com.rensalor.xhr.mvp.ui.adapter.CommonAdapter;
import com.rensalor.xhr.mvp.ui.adapter.ViewPagerGridAdapter;
import com.rensalor.xhr.mvp.ui.dialog.FirstLoginDialog;
import com.rensalor.xhr.mvp.ui.dialog.InviteDialog;
import com.rensalor.xhr.sevenFish.DemoCache;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PageJumpsUtils;
import com.rensalor.xhr.utils.PicassoImageLoader;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.rensalor.xhr.widget.ImageCountView;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.squareup.picasso.Picasso;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Fragment half of an MVP pair: HomepagePresenter does the requests and replies with Message
 * objects whose what code (0 home data, 1 coupon claimed, 2 cross-border access, 3 message-center
 * data, 4 invite bound) is dispatched in handleMessage.
 */
public class NewHomepageFragment extends BaseFragment<HomepagePresenter> implements IView {

    /**
     * ButterKnife fills these view fields from the inflated layout; they are null until binding,
     * so everything that touches them runs from initData, lifecycle callbacks or event
     * subscribers.
     */
    @BindView(R.id.tv_sao)
    ImageView tvSao;
    /**
     * Floating shop button. It is shown only for users whose type is non-zero, slid aside by
     * hideGoShop while the feed scrolls, and clicks on it go to the static listener.
     */
    @BindView(R.id.tv_select_home_click)
    TextView tv_select_home_click;
    /**
     * Unread marker, shown when the message-center reply (case 3) reports isRead "0".
     */
    @BindView(R.id.ic_red_point)
    ImageView icRedPoint;
    /**
     * The not-logged-in block and the logged-in block below are toggled as a pair from the token,
     * so exactly one of them is visible after viewInitialize or onResume.
     */
    @BindView(R.id.ll_notLogin)
    LinearLayout llNotLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_head_click)
    ImageView ivHeadClick;
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_f_id)
    TextView tvFId;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Main list: waterfall goods as data items, with topView and the goods-section view added as
     * headers.
     */
    @BindView(R.id.fill)
    RecyclerView fill;
    @BindView(R.id.iv_newlife_click)
    ImageView ivNewlifeClick;
    @BindView(R.id.ll_go_login)
    LinearLayout llGoLogin;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_show_drawlayout)
    ImageView ivShowDrawlayout;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tv_qa_click)
    TextView tvQaClick;
    @BindView(R.id.tv_fq_click)
    TextView tvFqClick;
    /**
     * Three-column grid inside the drawer, filled from drawList by initDrawList.
     */
    @BindView(R.id.rv_draw_list)
    RecyclerView rvDrawList;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Rotating search keywords; its animator is started in onResume and stopped in onStop so it
     * only runs while the fragment is visible.
     */
    @BindView(R.id.txtKeyword)
    TextBannerView txtKeyword;
    @BindView(R.id.fl_tag)
    FrameLayout flTag;
    Unbinder unbinder;

    /**
     * Banner pager position. It starts at banner count times 100 and is raised by each auto-scroll
     * tick or set by each swipe; the indicator shows it modulo the banner count.
     */
    private int currentIndex;
    /**
     * Header inflated by viewInitialize; initNewGoods re-adds it first each time home data
     * arrives, so it must exist before any case 0 reply.
     */
    private View topView;
    /**
     * Banner auto-scroll job, created at most once while non-null; the Timer below is made with
     * the fragment and nulled by stopTimer, after which initBanner no longer schedules.
     */
    private TimerTask task;
    private Timer timer = new Timer();
    private CommonAdapter bannerApt;
    private ImageCountView indicator;
    private ViewPager viewPager;
    private FrameLayout fr_height;
    private TextView tv_tag;
    private ImageView ivAdvertisement;
    private ImageView ivAdvertisement2;
    private ViewPager vpPager;
    private LinearLayout llPoints;
    private View v_view;
    private AutoScaleWidthImageView ivLiveIntroduce;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Pixel width of one feed column, computed in viewInitialize and passed to the image loader
     * for each feed cell.
     */
    private int imageViewWidht = 0;
    private BaseQuickAdapter<DrawerListBean, BaseViewHolder> drawerLayoutAdapter;
    /**
     * Backing list for the drawer grid; initDrawList clears and refills it, so repeated calls
     * after login or logout do not duplicate entries.
     */
    private List<DrawerListBean> drawList = new ArrayList<>();
    private BaseQuickAdapter<XhrHomePageBean.DiscountBean, BaseViewHolder> shoppingJuanApt;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> goodsAdapter;
    /**
     * These views belong to the goods-section header and are looked up in initNewGoods; they stay
     * null until the first home data reply, so initShoppingJuan, initHotPay, initBigLogo,
     * initGlobal and initWaterFalls depend on running after it.
     */
    private TextView tvMoreNews;
    private RecyclerView rlShoppingJuan;
    private RecyclerView rlNewGoods;
    private TextView tvMoreRecommend;
    private RecyclerView rlHotPay;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> hotPayApt;
    private TextView tv_big_logo;
    private TextView tv_global;
    private TextView tv_boutique;
    private RecyclerView rlBigLogo;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> bigLogoApt;
    private RecyclerView rlGlobal;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> bigGlobalApt;
    private RecyclerView rl_falls;

    private RelativeLayout layout_global;
    /**
     * True while the shop button is slid out; hideGoShop and showGoShop check and flip it so each
     * slide plays only on a real state change.
     */
    private boolean isGoShopHide = false;
    /**
     * Pending job that brings the shop button back; goShopTimer owns it and TIMEOUT_MILLS is its
     * delay in milliseconds.
     */
    private TimerTask timeoutTask;
    private Timer goShopTimer = null;
    private static final long TIMEOUT_MILLS = 1000;
    /**
     * Restarts the one-second delay before the shop button slides back. Each scroll-state change
     * cancels the pending timer and task and schedules a fresh one, so the button returns one
     * second after the last change; for example changes at 0 ms and 700 ms show it at about 1700
     * ms, not 1000 ms.
     */
    public void scheduleTimeout(){
        if (goShopTimer!= null){
            goShopTimer.cancel();
            goShopTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        // The task runs on the Timer's own thread, so it hands showGoShop to the UI thread; when
        // the fragment is no longer attached getActivity() is null and the run is skipped.
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGoShop();
                    }
                });
            }
        };
        // A fresh Timer is made on each call because the previous one was cancelled above, and a
        // cancelled java.util.Timer rejects new schedules.
        goShopTimer = new Timer();
        goShopTimer.schedule(timeoutTask,TIMEOUT_MILLS);
    }
    /**
     * Creates the fragment without arguments; all content comes from the presenter and the stored
     * login data.
     */
    public static NewHomepageFragment newInstance() {
        NewHomepageFragment fragment = new NewHomepageFragment();
        return fragment;
    }

    //刷新

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventFreshHomeType(EventFreshHomeType msg) {
        fill.scrollToPosition(0);
    }

    /**
     * 前往 全球购
     *
     * @param msg
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void gotoGlobal(EventGlobal msg) {
        // The "type" key placed in the bundle is what handleMessage case 2 reads to choose between
        // the cross-border home and a single cross-border item.
        Message message = Message.obtain(this, "msg");
        Bundle bundle = new Bundle();
        bundle.putString("type", "FUN_SHOP_CROSS_BORDER");
        message.setData(bundle);
        mPresenter.overseasShopping(message);
    }

    /**
     * 前往 全球购 详情
     *
     * @param msg
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void gotoGlobalGood(EventGlobalGood msg) {
        // Same request as gotoGlobal, but with type FUN_SHOP_CROSS_GOOD_INFO and the item id under
        // "goodId", which case 2 reads back to open the item detail.
        Message message = Message.obtain(this, "msg");
        Bundle bundle = new Bundle();
        bundle.putString("type", "FUN_SHOP_CROSS_GOOD_INFO");
        bundle.putInt("goodId", msg.getGoodId());
        message.setData(bundle);
        mPresenter.overseasShopping(message);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void changeHeader(EventChangeHeader header) {
        PicassoUtils.getinstance().LoadHeadImage(getActivity(), header.getHeadUrl(), ivHeadClick);
        tvName.setText(header.getNickname());
        PicassoUtils.getinstance().LoadHeadImage(getActivity(), header.getHeadUrl(), ivShowDrawlayout);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void home(EventHomeRefresh msg) {
        // The loading dialog opened here is closed by hideLoading. Message-center data is asked
        // for only with a non-empty token, while home data is requested in both cases.
        LoadingDialogUtil.show(getActivity());
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken()))
            mPresenter.myCenterData(Message.obtain(this, "msg"));
        mPresenter.homePageMap(Message.obtain(this, "msg"));
    }

    //邀请码弹窗
    @Subscriber(mode = ThreadMode.MAIN)
    public void inviteDialog(EventInviteDialog event) {
        // Shows the invite dialog with the event's code and nickname; only callback type 1 sends
        // the bind request, whose success comes back as case 4.
        new InviteDialog(getActivity(), type -> {
            if (type == 1) {
                mPresenter.boundInvcode(Message.obtain(this, "msg"), event.getInvite_code());
            }
        }, event.getInvite_code(), event.getNickname()).show();

    }

    /**
     * 登录成功刷新页面
     *
     * @param msg
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void fresh(EventLoginSuccess msg) {
        // After login the page is rebuilt in the same order as initData, then the push and Unicorn
        // SDKs are initialised and the push alias is set to the logged-in user's id as a string.
        mPresenter.homePageMap(Message.obtain(this, "msg"));
        viewInitialize();
        initDrawLayout();//侧滑页面
        initDrawList();
        initSevenFish();
        initJPush();
        JPushInterface.setAlias(getActivity().getApplicationContext(), 0, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
    }

    /**
     * Initialises the Unicorn customer-service SDK with the app key, the options built in
     * ysfOptions and a Picasso-based image loader.
     */
    private void initSevenFish() {
        // 初始化七鱼
        Unicorn.init(getActivity(), Constant.SEVEN_FISH_KEY, ysfOptions(), new PicassoImageLoader(getActivity()));
    }

    private void initJPush() {
        // Enables JPush debug mode before init, then initialises the SDK with the hosting
        // activity.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getActivity());
    }

    /**
     * Builds the Unicorn options: status-bar notifications use the round launcher icon, bot URL
     * taps open in an external viewer, message-item URL taps do nothing here, and the result is
     * also stored in DemoCache.ysfOptions for other code to read.
     */
    private YSFOptions ysfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher_round;
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // Opens the tapped bot URL with ACTION_VIEW; returning true reports the click as
                // handled.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        };
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
            }
        };
        // Keeps a static reference so code elsewhere can reach the same options instance.
        DemoCache.ysfOptions = options;
        return options;
    }

    /**
     * 退出登录
     *
     * @param msg
     */

    @Subscriber(tag = "login_out_app")
    public void loginOut(String msg) {
        // On logout the drawer toggle falls back to the local default image, then the page is
        // rebuilt like initData but without the push and Unicorn steps.
        Picasso.with(getActivity()).load(R.drawable.exclusive_home_left).into(ivShowDrawlayout);

        mPresenter.homePageMap(Message.obtain(this, "msg"));
        viewInitialize();
        //侧滑页面
        initDrawLayout();
        initDrawList();
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the container is passed only for layout
        // parameters.
        return inflater.inflate(R.layout.fragment_new_homepage, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the request is sent first, then viewInitialize creates the feed adapter
        // and topView that the case 0 reply fills, and the drawer is set up. Push alias and
        // Unicorn init happen only with a non-empty token.
        LoadingDialogUtil.show(getActivity());
        mPresenter.homePageMap(Message.obtain(this, "msg"));
        viewInitialize();
        //侧滑页面
        initDrawLayout();
        initDrawList();
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
            initSevenFish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the keyword rotation while the fragment is not visible; onResume restarts it.
        txtKeyword.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        txtKeyword.startViewAnimator();
        // Repeats the logged-in header setup of viewInitialize on each resume, so profile changes
        // made on other screens show up when the user returns.
        PicassoUtils.getinstance().LoadHeadImage(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), ivShowDrawlayout);
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            llNotLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        } else {
            // A firstLogin value other than -1 shows the first-login dialog once; the value is
            // then set to -1 and saved, so later resumes skip the dialog.
            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getFirstLogin() != -1) {
                FirstLoginDialog dialog = new FirstLoginDialog(getActivity(), String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getFirstLogin()));
                dialog.show();
                XhrLoginBean bean = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                bean.setFirstLogin(-1);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(bean);
            }
            mPresenter.myCenterData(Message.obtain(this, "msg"));
            llNotLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            PicassoUtils.getinstance().LoadHeadImage(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), ivHeadClick);
            tvName.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
            // Type 0 users get no tag icon; any other type shows it.
            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 0) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
            }
            // Card number, F code and growth are filled as labelled strings; growth is shown as
            // current/max, for example 120 and 500 give "成长值：120/500".
            tvId.setText("会员卡号：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getCardNo());
            tvFId.setText("我的F码：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode());
            tvGrowthValue.setText("成长值：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getGrowth() + "/" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getMaxGrowth());
        }
    }


    /**
     * Slides the shop button back from 30% of the parent's width to its place over 500 ms; nothing
     * happens unless it is currently hidden.
     */
    private void showGoShop() {
        if (!isGoShopHide)
            return;

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(500);
        // Fill-after keeps the button at the animation's end position, since a view animation does
        // not move the view's real layout.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        tv_select_home_click.startAnimation(animation);
        isGoShopHide = false;
    }

    /**
     * Slides the shop button 30% of the parent's width to the right over 500 ms; skipped if it is
     * already out, so repeated scroll events do not restart the slide.
     */
    private void hideGoShop() {
        if (isGoShopHide)return;

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,0.0f, //开始
                Animation.RELATIVE_TO_PARENT, 0.3f,//结束
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        tv_select_home_click.startAnimation(animation);
        isGoShopHide = true;
    }

    /**
     * Sets the header from the stored user, then builds the feed: layout manager, scroll listener,
     * adapter and the top header with its ad, banner, function grid and live views. It creates
     * baseQuickAdapter and topView, which handleMessage case 0 and initNewGoods use, so it must
     * run before the first home reply.
     */
    private void viewInitialize() {
        PicassoUtils.getinstance().LoadHeadImage(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), ivShowDrawlayout);

        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            llNotLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        } else {
            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getFirstLogin() != -1) {
                FirstLoginDialog dialog = new FirstLoginDialog(getActivity(), String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getFirstLogin()));
                dialog.show();
                XhrLoginBean bean = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                bean.setFirstLogin(-1);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(bean);
            }
            // Logged-in users also trigger the message-center request; its case 3 reply sets the
            // unread marker.
            mPresenter.myCenterData(Message.obtain(this, "msg"));
            llNotLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            PicassoUtils.getinstance().LoadHeadImage(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), ivHeadClick);
            tvName.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
            tvId.setText("会员卡号：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getCardNo());
            tvFId.setText("我的F码：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode());
            tvGrowthValue.setText("成长值：" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getGrowth() + "/" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getMaxGrowth());
        }
        // Two vertical columns with gap handling off; the scroll listener below calls
        // invalidateSpanAssignments on each state change so items are placed into spans again.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fill.setLayoutManager(staggeredGridLayoutManager);
        // Removing the item animator means data changes in the feed redraw without item
        // animations.
        fill.setItemAnimator(null);
        // The listener is attached only for non-zero user types; the type is read again inside
        // because it comes from the stored login data, which login and logout replace.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() != 0){
            fill.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                    if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() != 0){
                        hideGoShop();
                        scheduleTimeout();
                    }
                }
            });
        }
        // Column width is half of the screen width minus 24 dp of spacing; for example with a 1080
        // px screen and dip2px(24) returning 72, each column is (1080 - 72) / 2 = 504 px.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(24)) / 2;
        // Binds one feed cell: image sized to the column width with 7 dp rounded corners, then
        // name, price prefixed with ¥ and the buyer count text.
        baseQuickAdapter = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                // Items with an empty thumbnail get their image cleared; the texts are always bound.
                if (!TextUtils.isEmpty(item.getThumbnail())) {
                    GlideUtils.LoadWaterFallsImage(getActivity(), item.getThumbnail(),
                            (ImageView) helper.getView(R.id.iv), imageViewWidht,
                            XhrCommonUtils.dip2px(7), RoundedCornersTransformation.CornerType.ALL);
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "人付款");
            }
        };
        fill.setAdapter(baseQuickAdapter);
        // Inflated with the feed's parent only for layout parameters; it is attached as a header
        // at the end of this method and again by initNewGoods.
        topView = getLayoutInflater().inflate(R.layout.add_fragment_homepage_top, (ViewGroup) fill.getParent(), false);
        viewPager = topView.findViewById(R.id.vp_ad);
        indicator = topView.findViewById(R.id.splash_indicator);
        fr_height = topView.findViewById(R.id.fr_height);
        tv_tag = topView.findViewById(R.id.tv_tag);
        ivAdvertisement = topView.findViewById(R.id.iv_advertisement);
        ivAdvertisement2 = topView.findViewById(R.id.iv_advertisement2);
        vpPager = topView.findViewById(R.id.vp_pager);
        llPoints = topView.findViewById(R.id.ll_points);
        v_view = topView.findViewById(R.id.v_view);
        ivLiveIntroduce = topView.findViewById(R.id.iv_live_introduce);
        // The shop button is hidden for type 0 users, and any running slide is cleared so it
        // cannot reappear from an animation.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 0){
            tv_select_home_click.setAnimation(null);
            tv_select_home_click.setVisibility(View.GONE);
        }else{
            tv_select_home_click.setVisibility(View.VISIBLE);
        }
        ivLiveIntroduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(getActivity());
            }
        });
        // Shop button clicks are passed to the static listener when one is set; with none set the
        // click does nothing.
        tv_select_home_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null){
                    listener.onItemClick(tv_select_home_click);
                }
            }
        });
        // At this point topView is the only header; initNewGoods later replaces the header set
        // with topView followed by the goods section.
        baseQuickAdapter.addHeaderView(topView);
    }

    /**
     * Callback for the shop button; the view passed in is the button itself.
     */
    public interface ICallBackListener{
        void onItemClick(View view);
    }

    /**
     * Stores the callback in a static field, so it is shared by every instance of this fragment
     * and stays set until replaced.
     */
    public static void setCallBackListener(ICallBackListener listener){
        NewHomepageFragment.listener = listener;
    }

    public static ICallBackListener listener;

    /**
     * Shows the earnings entry only for types above 0 and sets the drawer so it can be opened by
     * the toggle but not by an edge swipe.
     */
    private void initDrawLayout() {
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            tvEarnings.setVisibility(View.VISIBLE);
        } else {
            tvEarnings.setVisibility(View.GONE);
        }
        // Locked closed means swipes cannot open the drawer; openDrawer from showDrawableLayout
        // still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // While open the drawer is unlocked so it can be swiped shut, and the status bar
                // uses mode 4; on close it is locked again and mode 5 is set.
                XhrCommonUtils.setStatusBarMode(getActivity(), 4);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                XhrCommonUtils.setStatusBarMode(getActivity(), 5);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    /**
     * 首页 侧滑页面里面Grid Data
     */

    private void initDrawList() {
        // Rebuilds the drawer entries from scratch; the order of adds is the order shown in the
        // three-column grid.
        drawList.clear();
        DrawerListBean b1 = new DrawerListBean();
        b1.setPic(R.drawable.ic_huiyuan_white);
        b1.setName("会员中心");
        drawList.add(b1);
        DrawerListBean b2 = new DrawerListBean();
        b2.setPic(R.drawable.ic_juan_white);
        b2.setName("领券中心");
        drawList.add(b2);
        DrawerListBean b3 = new DrawerListBean();
        b3.setPic(R.drawable.ic_hyhd_white);
        b3.setName("会员活动");
        drawList.add(b3);
        DrawerListBean b4 = new DrawerListBean();
        b4.setPic(R.drawable.ic_jfsc_white);
        b4.setName("积分兑换");
        drawList.add(b4);
        // The extra exchange entry appears only for users whose type is above 0, so the grid has
        // seven entries for them and six otherwise.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            DrawerListBean rb4 = new DrawerListBean();
            rb4.setPic(R.drawable.ic_ty_white);
            rb4.setName("汤圆兑换");

            drawList.add(rb4);
        }
        DrawerListBean b5 = new DrawerListBean();
        b5.setPic(R.drawable.ic_hytj_white);
        b5.setName("好友推荐");
        drawList.add(b5);
        DrawerListBean b6 = new DrawerListBean();
        b6.setPic(R.drawable.ic_scjs_white);
        b6.setName("商城介绍");
        drawList.add(b6);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvDrawList.setLayoutManager(gridLayoutManager);
        // Each cell shows the entry name and its local drawable icon through the Glide helper with
        // a corner value of 0.
        drawerLayoutAdapter = new BaseQuickAdapter<DrawerListBean, BaseViewHolder>(R.layout.item_drawlist) {
            @Override
            protected void convert(BaseViewHolder helper, DrawerListBean item) {
                TextView tv_name = helper.getView(R.id.tv_name);
                ImageView iv_logo = helper.getView(R.id.iv_logo);
                tv_name.setText(item.getName());
                GlideUtils.cornerWith11(getContext(), item.getPic(), iv_logo, 0);
            }
        };
        drawerLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are routed by the entry's display name, so a label changed in the list
                // above must be changed in the matching case too, or the click falls through with
                // no action.
                switch (drawerLayoutAdapter.getData().get(position).getName()) {
                    case "会员中心":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            MyVipCenterActivity.jumpMyVipCenterActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                    case "领券中心":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            CouponCollectionActivity.jumToCouponCollectionActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                    case "会员活动":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            MemberExerciseActivity.jumpToMemberExerciseActivity(getActivity(), true);
                            showDrawableLayout();
                        }
                        break;
                    case "积分兑换":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            // Both exchange entries open the same shop screen; the int argument (5
                            // here, 6 for the other entry) selects what it shows.
                            IntegralShopActivity.jumpToIntegralShopActivity(getActivity(), 5);
                            showDrawableLayout();
                        }
                        break;
                    case "汤圆兑换":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            IntegralShopActivity.jumpToIntegralShopActivity(getActivity(), 6);
                            showDrawableLayout();
                        }
                        break;
                    case "好友推荐":
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            RecommendActivity.jumpToRecommendActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                    // The shop introduction is the only entry reachable without a token.
                    case "商城介绍":
                        ShopIntroduceActivity.jumpToShopIntroduceActivity(getActivity());
                        showDrawableLayout();
                        break;
                }

            }
        });
        // Data is set before the adapter is attached to the grid.
        drawerLayoutAdapter.setNewData(drawList);
        rvDrawList.setAdapter(drawerLayoutAdapter);
    }

    @Override
    public HomepagePresenter obtainPresenter() {
        // Builds the presenter from the app component taken from the hosting activity.
        return new HomepagePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened by initData or the refresh event.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows presenter text as a short toast.
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(getActivity(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches presenter replies by what code; each case casts obj to the type that code
        // carries.
        switch (message.what) {
            case 0:
                XhrHomePageBean m = (XhrHomePageBean) message.obj;
                // The two ad slots are set first; each one returns early on a missing or empty
                // list.
                setAvd(m.getAdv());
                setAvd2(m.getAdv2());
                // The banner pager is rebuilt only when the reply has at least one banner;
                // otherwise the previous banner stays.
                if (m.getXhrBannersInfo() != null && m.getXhrBannersInfo().size() > 0) {
                    initBanner(m.getXhrBannersInfo());
                }
                // dealFunList edits the function list in place before iniVpData builds the grid
                // pages from it.
                dealFunList(m);
                iniVpData(m.getFunList());
                if (m.getXhrLiveInfo().size() > 0) {
                    setXhrLive(m.getXhrLiveInfo());
                }

                // Goods labels are used by fixed index: 0 new goods, 1 hot pay, 2 big logo, 3 the
                // waterfall feed. initNewGoods must come first because it inflates the section
                // view and assigns the RecyclerViews and text views the other init methods use.
                initNewGoods(m.getGoodLabelList().get(0));
                initShoppingJuan(m.getDiscount());
                initHotPay(m.getGoodLabelList().get(1));
                initBigLogo(m.getGoodLabelList().get(2));
                initGlobal(m.getGoodLabelList1());
                initWaterFalls(m.getGoodLabelList().get(3));
                // Search keywords feed the rotating banner; tapping one opens search with that
                // keyword.
                txtKeyword.setDatas(m.getSearch());
                txtKeyword.setItemOnClickListener(new ITextBannerItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        SearchActivity.jumpToSearchActivityWithKeyword(getActivity(), "HomepageFragment", 0, data);
                    }
                });
                // After new content the feed returns to the top so the refreshed headers are in
                // view.
                fill.scrollToPosition(0);
                break;
            case 1:
                // A claimed coupon is removed at arg1, the adapter position that the claim button
                // sent with the request.
                shoppingJuanApt.remove(message.arg1);
                XhrToastUtil.TextToast(getActivity(), "领取成功");
                break;
            case 2:
                OverseasShopping overseasShopping = (OverseasShopping) message.obj;
                if (overseasShopping == null)
                    return;
                // Jurisdiction "0" sends the user to identity verification, "1" only shows a
                // no-permission toast, and any other value continues to the requested cross-border
                // page.
                if (TextUtils.equals(overseasShopping.getJurisdiction(), "0")) {
                    XhrToastUtil.showTextToastShort(getActivity(), "请先实名认证！");
                    IdentityVerificationActivity.jumpToIdentityVerificationActivity(getActivity());
                } else if (TextUtils.equals(overseasShopping.getJurisdiction(), "1")) {
                    XhrToastUtil.showTextToastShort(getActivity(), "您没有权限！");
                } else {
                    // The page is chosen from the "type" in the message's data bundle, as set in
                    // gotoGlobal or gotoGlobalGood.
                    switch (message.getData().getString("type")) {
                        case "FUN_SHOP_CROSS_BORDER":
                            //点击进入 到 全球购
                            GlobalMainActivity.jumpToGlobalMainActivity(getActivity());
                            break;
                        case "FUN_SHOP_CROSS_GOOD_INFO":
                            //进入全球购 单个商品详情
                            GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), String.valueOf(message.getData().getInt("goodId")), -1);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 3:
                MyCenterDataBean myCenterDataBean = (MyCenterDataBean) message.obj;
                // An isRead of "0" shows the unread marker; any other value hides it.
                if (TextUtils.equals(myCenterDataBean.getIsRead(), "0")) {
                    icRedPoint.setVisibility(View.VISIBLE);
                } else {
                    icRedPoint.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Reply to the invite-code bind started from inviteDialog.
                XhrToastUtil.showTextToastShort(getActivity(), "绑定成功！");
                break;
            default:
                break;
        }
    }

    private void dealFunList(XhrHomePageBean m) {
        // Users whose type is above 0 keep the full function list; for others the first entry
        // whose redirect is FUN_SHOP_SWEET (any case) is removed.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            return;
        }
        for (int i = 0; i < m.getFunList().size(); i++) {
            // The loop stops right after removing, so the index shift caused by remove does not
            // matter and at most one entry is dropped.
            if (m.getFunList().get(i).getRedirectUrl().equalsIgnoreCase("FUN_SHOP_SWEET")) {
                m.getFunList().remove(i);
                break;
            }
        }
    }

    /**
     * Shows the first ad when its image URL is non-empty and hides the view when it is empty; a
     * null or empty list, or a null first item, leaves the view as it was.
     */
    private void setAvd(final List<XhrHomePageBean.AdvBean> adv) {
        if (adv == null || adv.size() == 0 || adv.get(0) == null) return;
        if (adv.size() > 0 && !TextUtils.isEmpty(adv.get(0).getImgUrl())) {
            ivAdvertisement.setVisibility(View.VISIBLE);
            String url = adv.get(0).getImgUrl();
            // The view's current width is passed so the helper can scale the image height to it;
            // the click opens the ad's redirect target with its value through PageJumpsUtils.
            GlideUtils.cornerSelfAdaption(this, url, ivAdvertisement, ivAdvertisement.getWidth(), 0);
            ivAdvertisement.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    PageJumpsUtils.getinstance().jumpToPage(getActivity(), adv.get(0).getRedirectUrl(), adv.get(0).getValue());
                }
            });
        } else {
            ivAdvertisement.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as setAvd for the second ad slot.
     */
    private void setAvd2(final List<XhrHomePageBean.AdvBean> adv) {
        if (adv == null || adv.size() == 0 || adv.get(0) == null) return;
        if (adv.size() > 0 && !TextUtils.isEmpty(adv.get(0).getImgUrl())) {
            ivAdvertisement2.setVisibility(View.VISIBLE);
            GlideUtils.cornerSelfAdaption(this, adv.get(0).getImgUrl(), ivAdvertisement2, ivAdvertisement2.getWidth(), 0);
            ivAdvertisement2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    PageJumpsUtils.getinstance().jumpToPage(getActivity(), adv.get(0).getRedirectUrl(), adv.get(0).getValue());
                }
            });
        } else {
            ivAdvertisement2.setVisibility(View.GONE);
        }
    }

    /**
     * Banner
     *
     * @param xhrBannersInfo
     */

    private void initBanner(List<XhrHomePageBean.XhrBannersInfoBean> xhrBannersInfo) {
        // Indicator count, adapter and start page are set each time banner data arrives; the
        // auto-scroll task is created only once.
        indicator.setCountNum(xhrBannersInfo.size());
        bannerApt = new CommonAdapter(getActivity(), xhrBannersInfo);
        viewPager.setAdapter(bannerApt);
        // Starting far from page 0 lets the pager move in both directions; for example 4 banners
        // start at page 400, and 400 % 4 = 0 matches the indicator's first dot.
        currentIndex = xhrBannersInfo.size() * 100;
        viewPager.setCurrentItem(currentIndex);
        indicator.setSelectOrder(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Indicator follows the page modulo the banner count; for 4 banners page 403
                // lights dot 3 and page 404 lights dot 0.
                currentIndex = i;
                if (xhrBannersInfo.size() > 0) {
                    indicator.setSelectOrder(currentIndex % xhrBannersInfo.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //自动滚动
        if (task == null) {
            // The task is created only while null, so later home replies reuse the running task,
            // which reads currentIndex and viewPager from the fields rather than capturing a
            // banner list.
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread; a detached fragment skips the tick and UI work is
                    // posted to the main thread.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick moves one page forward; the change triggers
                            // onPageSelected, which stores the new position and updates the
                            // indicator.
                            currentIndex++;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // First move after 5 s and then every 5 s; once stopTimer has nulled the timer,
            // nothing is scheduled.
            if (timer != null && task != null) {
                timer.schedule(task, 5000, 5000);
            }
        }
    }

    private void iniVpData(List<XhrHomePageBean.FunListBean> funListBeans) {
        // One to five entries fit one row, so the area is 85 dp high; six or more, and also an
        // empty list, get 170 dp for two rows.
        if (funListBeans.size() > 0 && funListBeans.size() <= 5) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fr_height.getLayoutParams();
            params.height = XhrCommonUtils.dp2px(getActivity(), 85);
            fr_height.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fr_height.getLayoutParams();
            params.height = XhrCommonUtils.dp2px(getActivity(), 170);
            fr_height.setLayoutParams(params);
        }
        //总的页数
        final int totalPage = (int) Math.ceil((funListBeans.size() * 1.0 / 10));
        // Pages hold 10 entries each: totalPage is the entry count divided by 10, rounded up, so
        // 13 entries give 2 pages and 0 give none.
        List<View> viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            if (getActivity() != null) {
                // Each page is a new GridView whose adapter gets the whole list, the page index
                // and the page size of 10 to pick its slice.
                GridView gridView = (GridView) View.inflate(getActivity(), R.layout.item_vp_grid_view, null);
                gridView.setAdapter(new ViewPagerGridAdapter(getActivity(), funListBeans, i, 10));
                //每个页面的gridView的item被点击
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    // The tapped item is read from the grid and, when it is a function entry,
                    // opened through PageJumpsUtils with its redirect and value.
                    Object object = gridView.getItemAtPosition(position);
                    if (object instanceof XhrHomePageBean.FunListBean) {
                        //点击这里跳转商业页面
                        XhrHomePageBean.FunListBean item = (XhrHomePageBean.FunListBean) object;
                        final String redirectUrl = item.getRedirectUrl();
                        PageJumpsUtils.getinstance().jumpToPage(getActivity(), redirectUrl, item.getValue());
                    }
                });
                viewPagerList.add(gridView);
            }
        }
        //设置适配器
        if (vpPager != null) {
            // The pager adapter wraps the page views built above.
            vpPager.setAdapter(new BaseViewPagerRollAdapter(viewPagerList));
            //小圆点
            final ImageView[] ivPoints = new ImageView[totalPage];
            //当页面多于一页时才展示小圆点
            if (funListBeans.size() > 10) {
                // Dots are rebuilt only when there are more than 10 entries, which means at least
                // two pages; the first dot starts selected.
                llPoints.removeAllViews();
                for (int i = 0; i < totalPage; i++) {
                    ivPoints[i] = new ImageView(getActivity());
                    if (i == 0) {
                        ivPoints[i].setImageResource(R.drawable.home_point_press);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.home_point);
                    }
                    // Padding of 8 is in pixels on each side of each dot.
                    ivPoints[i].setPadding(8, 8, 8, 8);
                    llPoints.addView(ivPoints[i]);
                }
                //ViewPager页面改变时小圆点点要跟着切换
                vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // On page change the dot at the new position gets the pressed image and
                        // every other dot the normal one.
                        for (int i = 0; i < totalPage; i++) {
                            if (i == position) {
                                ivPoints[i].setImageResource(R.drawable.home_point_press);
                            } else {
                                ivPoints[i].setImageResource(R.drawable.home_point);
                            }
                        }
                    }
                });
                llPoints.setVisibility(View.VISIBLE);
            } else {
                llPoints.setVisibility(View.GONE);
            }
        }
    }

    private void setXhrLive(List<XhrHomePageBean.XhrLiveInfoBean> xhrLiveInfo) {
        // The first live entry's cover decides whether the live image, its tag and the divider
        // view are shown; an empty cover hides all three.
        if (xhrLiveInfo == null || xhrLiveInfo.get(0) == null) return;
        if (!TextUtils.isEmpty(xhrLiveInfo.get(0).getCover()) && xhrLiveInfo.size() > 0) {
            ivLiveIntroduce.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.VISIBLE);
            v_view.setVisibility(View.VISIBLE);
            String cover = xhrLiveInfo.get(0).getCover();
            GlideUtils.cornerSelfAdaptionWithOutReset(this, cover, ivLiveIntroduce, ivLiveIntroduce.getWidth(), 10);
        } else {
            ivLiveIntroduce.setVisibility(View.GONE);
            tv_tag.setVisibility(View.GONE);
            v_view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the horizontal coupon row. Each cell shows name and value, then a type label, scope
     * text and a claim button.
     */
    private void initShoppingJuan(List<XhrHomePageBean.DiscountBean> discount) {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        shoppingJuanApt = new BaseQuickAdapter<XhrHomePageBean.DiscountBean, BaseViewHolder>(R.layout.item_shopping_juan) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.DiscountBean item) {
                // The value text size is set back to 20 on each bind, since a recycled cell may
                // still carry the smaller size that type 4 applies.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_juan_count, item.getDisValue());
                ((TextView) helper.getView(R.id.tv_juan_count)).setTextSize(20);
                // Coupon type picks the label: 1 cash or discount by useType, 2 and 3 fixed
                // labels, 4 free shipping with an empty type label and an 8 dp pixel size; other
                // types keep whatever label the cell had.
                switch (item.getType()) {
                    case 1:
                        helper.setText(R.id.tv_juan_count_type, item.getUseType() == 0 ? "现金券" : "折扣券");
                        if (item.getUseType() == 1) {
                            // Discount coupons show the value divided by 10 with one decimal; for
                            // example disValue "85" becomes 8.5 and "9" becomes 0.9.
                            double aDouble = Double.parseDouble(item.getDisValue()) / 10.0;
                            DecimalFormat df = new DecimalFormat("0.0");
                            helper.setText(R.id.tv_juan_count, df.format(aDouble));
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_juan_count_type, "积分劵");
                        break;
                    case 3:
                        helper.setText(R.id.tv_juan_count_type, "积分商城优惠券");
                        break;
                    case 4:
                        helper.setText(R.id.tv_juan_count_type, "");
                        TextView tv = helper.getView(R.id.tv_juan_count);
                        helper.setText(R.id.tv_juan_count, "免邮");
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, XhrCommonUtils.dp2px(getActivity(), 8));
                        break;
                }
                // goodFilter 1 means usable on all goods; any other value shows the partial-use
                // text.
                helper.setText(R.id.tv_type, item.getGoodFilter() == 1 ? "全部可用" : "部分可用");
                helper.getView(R.id.tv_get).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            // The claim sends the coupon id and this cell's adapter position; the
                            // case 1 reply removes that position from the row.
                            mPresenter.receiveDiscount(Message.obtain(NewHomepageFragment.this, "msg"), item.getId(), helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
        rlShoppingJuan.setLayoutManager(linearLayoutManager1);
        // Spacing decoration is added only once per RecyclerView, so refreshes do not stack extra
        // spacing; its first argument is the item count at the time it was added.
        if (rlShoppingJuan.getItemDecorationCount() == 0) {
            rlShoppingJuan.addItemDecoration(new GridSpacingItemDecoration(discount.size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlShoppingJuan.setAdapter(shoppingJuanApt);
        shoppingJuanApt.setNewData(discount);
    }

    /**
     * Inflates the goods-section header, looks up every view the following init methods need,
     * fills the new-goods row and replaces the feed's headers with topView and this section.
     */
    private void initNewGoods(XhrHomePageBean.GoodLabelListBean goodLabelListBean) {
        View view = getLayoutInflater().inflate(R.layout.add_fragment_homepage_new_goods, (ViewGroup) fill.getParent(), false);
        tvMoreNews = view.findViewById(R.id.tv_more_news);
        rlShoppingJuan = view.findViewById(R.id.rl_shopping_juan);
        rlNewGoods = view.findViewById(R.id.rl_new_goods);
        tvMoreRecommend = view.findViewById(R.id.tv_more_recommend);
        rlHotPay = view.findViewById(R.id.rl_hot_pay);
        tv_big_logo = view.findViewById(R.id.tv_big_logo);
        tv_global = view.findViewById(R.id.tv_global);
        rlBigLogo = view.findViewById(R.id.rl_big_logo);
        rlGlobal = view.findViewById(R.id.rl_global);
        layout_global = view.findViewById(R.id.layout_global);
        tv_boutique = view.findViewById(R.id.tv_boutique);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        // Cells show name, ¥ price, buyer count and a thumbnail with 7 dp rounded corners.
        goodsAdapter = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_goods) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "人付款");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlNewGoods.setLayoutManager(linearLayoutManager2);
        if (rlNewGoods.getItemDecorationCount() == 0) {
            rlNewGoods.addItemDecoration(new GridSpacingItemDecoration(goodLabelListBean.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlNewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps open the goods detail for the item at the same position in the label's
                // list, which is also the adapter's data.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), goodLabelListBean.getGoodsList().get(position).getId(), -1);
            }
        });
        goodsAdapter.setNewData(goodLabelListBean.getGoodsList());

        tvMoreNews.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // More opens the search list filtered by this label's key.
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, goodLabelListBean.getLabelKey(), 0);
            }
        });

        // Clearing the headers first means each home reply leaves exactly two headers in order,
        // topView then the goods section, instead of adding another section each time.
        baseQuickAdapter.removeAllHeaderView();
        baseQuickAdapter.addHeaderView(topView);
        baseQuickAdapter.addHeaderView(view);
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the hot-pay row from label 1 the same way as the new-goods row; its more link opens
     * the search list for this label's key.
     */
    private void initHotPay(XhrHomePageBean.GoodLabelListBean goodLabelListBean) {
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        hotPayApt = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_hot_pay) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "人付款");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlHotPay.setLayoutManager(linearLayoutManager3);
        if (rlHotPay.getItemDecorationCount() == 0) {
            rlHotPay.addItemDecoration(new GridSpacingItemDecoration(goodLabelListBean.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlHotPay.setAdapter(hotPayApt);
        hotPayApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), goodLabelListBean.getGoodsList().get(position).getId(), -1);
            }
        });
        hotPayApt.setNewData(goodLabelListBean.getGoodsList());
        tvMoreRecommend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, goodLabelListBean.getLabelKey(), 0);
            }
        });
    }

    /**
     * Fills the big-logo row from label 2 the same way; the title view tv_big_logo acts as its
     * more link.
     */
    private void initBigLogo(XhrHomePageBean.GoodLabelListBean goodLabelListBean) {
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        bigLogoApt = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_big_logo) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "人付款");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlBigLogo.setLayoutManager(linearLayoutManager4);
        if (rlBigLogo.getItemDecorationCount() == 0) {
            rlBigLogo.addItemDecoration(new GridSpacingItemDecoration(goodLabelListBean.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlBigLogo.setAdapter(bigLogoApt);
        bigLogoApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), goodLabelListBean.getGoodsList().get(position).getId(), -1);
            }
        });
        bigLogoApt.setNewData(goodLabelListBean.getGoodsList());
        tv_big_logo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, goodLabelListBean.getLabelKey(), 0);
            }
        });
    }

    /**
     * An empty or null cross-border list hides both the section and its row and leaves the adapter
     * unset.
     */
    private void initGlobal(List<XhrHomePageBean.GoodLabelListBean.GoodsListBean> goodLabelList1) {
        if (goodLabelList1 == null || goodLabelList1.size() == 0) {
            layout_global.setVisibility(View.GONE);
            rlGlobal.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        // Reuses the big-logo cell layout and binding for cross-border goods.
        bigGlobalApt = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_big_logo) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "人付款");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlGlobal.setLayoutManager(linearLayoutManager4);
        if (rlGlobal.getItemDecorationCount() == 0) {
            rlGlobal.addItemDecoration(new GridSpacingItemDecoration(goodLabelList1.size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlGlobal.setAdapter(bigGlobalApt);
        bigGlobalApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    // Item taps need a token; with one, an EventGlobalGood with the parsed id is
                    // posted, and gotoGlobalGood turns it into the access check request.
                    EventBus.getDefault().post(new EventGlobalGood(Integer.parseInt(goodLabelList1.get(position).getId())));
                }
            }
        });
        bigGlobalApt.setNewData(goodLabelList1);
        tv_global.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    // The section title opens the cross-border home through EventGlobal, handled
                    // by gotoGlobal, again only with a token.
                    EventBus.getDefault().post(new EventGlobal());
                }
            }
        });
    }

    /**
     * 瀑布流
     *
     * @param goodLabelListBean
     */
    private void initWaterFalls(XhrHomePageBean.GoodLabelListBean goodLabelListBean) {
        // Feed data replaces the adapter's items; the headers stay in place. Taps open the item at
        // the same position in label 3's list, and the boutique title opens the search list for
        // that label's key.
        baseQuickAdapter.setNewData(goodLabelListBean.getGoodsList());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), goodLabelListBean.getGoodsList().get(position).getId(), -1);
            }
        });
        tv_boutique.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, goodLabelListBean.getLabelKey(), 0);
            }
        });
    }

    /**
     * Handles the header and drawer buttons; SingleClick with 1000 is meant to drop repeat taps
     * inside a 1000 ms window.
     */
    @SingleClick(1000)
    @OnClick({R.id.tv_sao, R.id.iv_newlife_click, R.id.ll_go_login, R.id.iv_show_drawlayout, R.id.ll_left_click, R.id.ll_right_click,
            R.id.iv_head_click, R.id.tv_members, R.id.tv_integral, R.id.tv_earnings, R.id.tv_discount_coupon, R.id.tv_qa_click, R.id.tv_fq_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sao:
                // Scanning first asks for the camera permission.
                needCameraPermission();
                break;
            case R.id.iv_show_drawlayout:
                // Most drawer actions below end with showDrawableLayout, which toggles the drawer,
                // so it closes when opened from the drawer.
                showDrawableLayout();
                break;
            case R.id.ll_left_click:
                SettingActivity.jumpToSettingActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.ll_right_click:
                MessageNotificationActivity.jumpToMessageNotificationActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.ll_go_login:
                LoginActivity.jumpToLoginActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.iv_head_click:
                // Opens the user's own center page with the stored user id as a string.
                MyMainCenterActivity.jumpToMyMainCenterActivity(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
                showDrawableLayout();
                break;
            case R.id.tv_members:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    MyVipCenterActivity.jumpMyVipCenterActivity(getActivity());
                    showDrawableLayout();
                }
                break;
            case R.id.tv_integral:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    MyIntegralActivity.jumpToMyIntegralActivity(getActivity(), 1);
                    showDrawableLayout();
                }
                break;
            // Earnings has no token check here; the entry is only visible for types above 0, as
            // set in initDrawLayout.
            case R.id.tv_earnings:
                MyEarningsActivity.jumpToMyEarningsActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.tv_discount_coupon:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    MyCouponsActivity.jumpToMyCouponsActivity(getActivity());
                    showDrawableLayout();
                }
                break;
            // New-user entry goes straight to login.
            case R.id.iv_newlife_click:
                LoginActivity.jumpToLoginActivity(getActivity());
                break;
            case R.id.tv_qa_click:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    QaActivity.jumpToQaActivity(getActivity());
                }
                break;
            case R.id.tv_fq_click:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    FaqActivity.jumpToFaqActivity(getActivity());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Toggles the left drawer: closes all drawers if it is open, otherwise opens it.
     */
    public void showDrawableLayout() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    private void needCameraPermission() {
        // Asks for the camera permission; granted opens the scanner, refused shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startActivity(new Intent(getActivity(), ScanActivity.class));
                        } else {
                            XhrToastUtil.showTextToastShort(getActivity(), "相机权限被拒绝");
                        }
                    }
                });
    }

    //activity销毁了，计时器就要销毁
    @Override
    public void onDestroyView() {
        // Timers are cancelled when the view is destroyed, since their tasks touch views of this
        // fragment.
        super.onDestroyView();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called again on destroy; after the first call the fields are null, so the second call
        // does nothing.
        stopTimer();
    }

    /**
     * Cancels the banner timer and task and the shop-button timer and task and nulls them; with
     * timer null, initBanner no longer schedules auto-scroll.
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
        if (goShopTimer != null) {
            goShopTimer.cancel();
            goShopTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

}
