/*
 * Runs a home screen built from a left drawer menu and a two-column staggered product list. The
 * list's header view holds an ad pager, shop earnings figures, a web-rendered report, and
 * horizontal product and coupon rows. initData wires the drawer, the list with its header, and two
 * pickers. onResume then shows either the logged-out or the logged-in panel and, for users whose
 * type is above zero, asks the presenter for month earnings and home data and loads the report
 * page. Results come back through handleMessage keyed by msg.what: 0 fills the product rows,
 * coupons, banner, keywords and list; 1 fills the earnings figures; 2 removes a claimed coupon.
 * Two timers post to the UI thread, one advancing the banner every five seconds and one sliding
 * the home button back after scrolling, and onDestroy cancels both.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.mvp.entity.DrawerListBean;
import com.rensalor.xhr.mvp.entity.GoodsBean;
import com.rensalor.xhr.mvp.entity.NewStarHomepageToOssBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;
import com.rensalor.xhr.mvp.entity.ShoppingJuanBean;
import com.rensalor.xhr.mvp.presenter.ExclusiveHomePagePresenter;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.FaqActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodShareActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.IntegralShopActivity;
import com.rensalor.xhr.mvp.ui.activity.IntroductionToWechatActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MaterialLibraryActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCouponsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEarningsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.MyVipCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoteTheOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoterActivity;
import com.rensalor.xhr.mvp.ui.activity.QaActivity;
import com.rensalor.xhr.mvp.ui.activity.RecommendActivity;
import com.rensalor.xhr.mvp.ui.activity.ScanActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchListActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.mvp.ui.activity.ShopIntroduceActivity;
import com.rensalor.xhr.mvp.ui.adapter.ExclusiveCommonAdapter;
import com.rensalor.xhr.mvp.ui.adapter.SearchWaterFallsAdapter;
import com.rensalor.xhr.utils.DateTimeHelper;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.ExclusiveImageCountView;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *  描述：专属顶级——首页
 *
 */
public class ExclusiveHomePageFragment extends BaseFragment<ExclusiveHomePagePresenter> implements IView {

    @BindView(R.id.rv_drawList)
    RecyclerView rvDrawList;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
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
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.iv_head_click) //头像
    ImageView ivHeadClick;
    @BindView(R.id.iv_newlife_click) //newlife
    ImageView ivNewlifeClick;
    @BindView(R.id.iv_show_drawlayout) //显示抽屉
    ImageView ivShowDrawlayout;
    @BindView(R.id.txt_keyword)
    TextBannerView txtKeyword; //关键字
    @BindView(R.id.iv_tag) //商品的标签图片
    ImageView ivTag;
    /**
     * Despite the tv prefix this is an ImageView; its id routes to the camera-permission branch of
     * onClick.
     */
    @BindView(R.id.tv_sao)
    ImageView tvSao;
    @BindView(R.id.fill)
    RecyclerView fill;
    @BindView(R.id.fl_tag)
    FrameLayout flTag;
    /**
     * Home button that slides aside while the list scrolls and slides back after the timeout; its
     * taps go to the static listener.
     */
    @BindView(R.id.tv_selectHome_click)
    TextView tvSelectHomeClick;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * After onResume exactly one of these two panels is visible, chosen by whether the stored
     * token is empty.
     */
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_f_id)
    TextView tvFId;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.ll_go_login)
    LinearLayout llGoLogin;


    /**
     * Looked up in the header view rather than bound, so it exists only after initRecycleview;
     * initWeb reloads it with the user id and day range.
     */
    private WebView webLine;
    /**
     * Both pickers are built once in initData and opened from tvDay and tvData; their callbacks
     * refresh the earnings or the report.
     */
    private TimePickerView timePickerView;
    private OptionsPickerView yearPickerView;
    /**
     * Drives banner auto-scroll; stopTimer cancels it and sets it to null in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Created only on the first initBanner call; the null check keeps later data loads from
     * scheduling a second five-second task on the same timer.
     */
    private TimerTask task;
    private BaseQuickAdapter<DrawerListBean, BaseViewHolder> drawerLayoutAdapter;
    /**
     * Drawer entries built once by initDrawList; their order must stay in step with the position
     * switch in the drawer click listener.
     */
    private List<DrawerListBean> drawList = new ArrayList<>();
    private List<GoodsBean> goodsList = new ArrayList<>();
    private List<GoodsBean> hotPayList = new ArrayList<>();
    private List<ShoppingJuanBean> shoppingJuanList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Holds the two report-range labels; the year picker callback compares the chosen label
     * against the 7-day text to set day.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Delay after the last scroll-state change before the home button slides back in.
     */
    private static final long TIMEOUT_MILLS = 1000L;

    /**
     * Adapter of the staggered list; the header view holding every other section is attached to
     * it.
     */
    private BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> baseQuickAdapter;
    private BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> hotPayApt;
    private BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> bigLogoApt;
    /**
     * Replaced on each home data load; handleMessage case 2 removes a claimed coupon from
     * whichever instance is current.
     */
    private BaseQuickAdapter<NewStarHomepageToOssBean.DiscountBean, BaseViewHolder> shoppingJuanApt;
    private SearchWaterFallsAdapter adapter;
    /**
     * Target width for waterfall thumbnails: half the screen width after subtracting dip2px(24).
     * For a 1080 px screen where dip2px(24) gives 72, each image is (1080 - 72) / 2 = 504 px wide.
     */
    private int imageViewWidht = 0;

    private View topView;
    private AutoScaleWidthImageView ivLiveIntroduce;
    private LinearLayout ll_share_material_click;
    private TextView tv_mingxi;
    private TextView tvMoreRecommend;
    private TextView tv_boutique;
    private TextView tv_big_logo;
    private RecyclerView rlHotPay;
    private AutoScaleWidthImageView ivAdvertisement;
    private RecyclerView rlBigLogo;
    private RecyclerView rlShoppingJuan;
    private LinearLayout ll_sy;
    private LinearLayout ll_buy;
    private LinearLayout ll_share;
    private LinearLayout ll_fans;

    private ViewPager viewPager;
    private ExclusiveCommonAdapter bannerApt;
    /**
     * Absolute page index of the banner pager, shared by the page listener and the auto-scroll
     * task so both advance from the same position.
     */
    private int currentIndex;
    private ExclusiveImageCountView indicator;
    private ImageView ivShopHeadClick;
    private TextView tvShopName;
    private TextView tvShopId;
    private TextView tvDay;
    private TextView tvShouYi;
    private TextView tvBuy;
    private TextView tvShare;
    private TextView tvFans;
    /**
     * Last month chosen in the time picker, in yyyy-MM form, as sent to shopEarningsMon.
     */
    private String time_str;
    private TextView tvData;
    /**
     * Report range in days, "7" or "30", appended as the days query parameter by initWeb; being a
     * field, a chosen range is reused by later onResume calls.
     */
    private String day="7";

    /**
     * 是否已经隐藏跳转首页组件
     */
    private boolean isGoShopHide = false;

    /**
     * One-shot timer and task for re-showing the home button; both are replaced on every
     * scheduleTimeout call, because a cancelled Timer cannot schedule again.
     */
    private Timer goShopTimer = null;
    private TimerTask timeoutTask = null;

    /**
     * Restarts the countdown that brings the home button back. Any pending timer and task are
     * cancelled first, so a burst of scroll-state changes leaves only the last countdown alive and
     * the button returns one second after the final change.
     */
    public void scheduleTimeout() {
        if (null != goShopTimer) {
            goShopTimer.cancel();
            goShopTimer = null;
        }

        if (null != timeoutTask) {
            timeoutTask.cancel();
            timeoutTask = null;
        }

        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread; it returns early once the fragment has no
                // activity, because runOnUiThread needs one.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bound view is null after onDestroyView unbinds, so the slide is
                        // skipped instead of failing.
                        if (tvSelectHomeClick != null) {
                            showGoShop();
                        }
                    }
                });
            }
        };

        // Each call starts a new timer thread that fires once after TIMEOUT_MILLS.
        goShopTimer = new Timer();
        goShopTimer.schedule(timeoutTask, TIMEOUT_MILLS);
    }

    /**
     * Callback for taps on the home button.
     */
    public interface ICallBackListener {
        void onItemClick(View v);
    }

    /**
     * Static, so one callback is shared by every instance and outlives any single fragment; the
     * home button click skips the call while it is null.
     */
    public static ICallBackListener listener;

    public static void setCallBackListener(ICallBackListener callBack) {
        listener = callBack;
    }

    /**
     * Creates the fragment with no arguments; all state is set up later in initData and onResume.
     */
    public static ExclusiveHomePageFragment newInstance() {
        ExclusiveHomePageFragment fragment = new ExclusiveHomePageFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_exclusive_home_page, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initRecycleview looks up header views such as tvDay, tvData and webLine,
        // which the picker callbacks and onResume write to later.
        initDrawLayout();
        initDrawList();
        initRecycleview();

        initTimePicker();
        initYearPicker();

    }

    /**
     * Delivered on the main thread, so the list can be scrolled directly; position 0 is the header
     * view, which returns the user to the top.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventFreshHomeType(EventFreshHomeType type) {
        fill.scrollToPosition(0);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Paired with startViewAnimator in onResume, so the keyword banner stops when the fragment
        // stops and restarts on resume.
        txtKeyword.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        txtKeyword.startViewAnimator();

        // An empty stored token means logged out; then only the panel switch runs and no data is
        // requested.
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
            //没有登录
            llNotLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }else {
            //有登录
            llNotLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            //历史数据
            tvDay.setText(getTextNowDate());
            // Only users whose type is above zero trigger the earnings, home data and report
            // requests, so for other users the header rows, banner and list are not filled here.
            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
                //店铺主播专属
                mPresenter.shopEarningsMon(Message.obtain(this,"msg"),getNowDate());
                mPresenter.newStarHomepageToOss(Message.obtain(this,"msg"),String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()));
                //数据报表
                initWeb(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"",day);
            }
            // These profile fields are rewritten from the stored login info on each resume, so
            // changes made on other screens show when the user returns.
            PicassoUtils.getinstance().LoadHeadImage(getActivity(),XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(),ivHeadClick);
            tvName.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
            tvId.setText("会员卡号："+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getCardNo());
            tvFId.setText("我的F码："+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode());
            tvGrowthValue.setText("成长值："+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getGrowth()+"/"+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getMaxGrowth());
        }
    }

    //展现"首页"
    private void showGoShop() {
        // Slides the home button from an offset of 30% of the parent's width back to its own
        // position over 500 ms; the flag check makes repeated calls do nothing until hideGoShop
        // has run.
        if(!isGoShopHide){
            return;
        }

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);
        /** 设置一个动画效果执行完毕后，View对象保留在终止的位置。 */
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        tvSelectHomeClick.startAnimation(animation);
        isGoShopHide = false;
    }

    //隐藏"首页"
    private void hideGoShop() {
        // Mirror of showGoShop: moves the button 30% of the parent width to the right and, with
        // fill-after, leaves it drawn there. The flag stops every scroll-state change from
        // restarting the slide. View animations move only the drawing, so the touch area stays at
        // the layout position.
        if(isGoShopHide){
            return;
        }

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
                );
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);
        /** 设置一个动画效果执行完毕后，View对象保留在终止的位置。 */
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        tvSelectHomeClick.startAnimation(animation);
        isGoShopHide = true;
    }

    //获取当前月
    private String getTextNowDate() {
        // Display form for tvDay, with Chinese year and month suffixes, formatted in the device
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    //获取当前月
    private String getNowDate() {
        // Locale.US keeps ASCII digits and the yyyy-MM shape whatever the device locale, since
        // this string goes to the presenter rather than to the screen.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.US);
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    @SuppressLint("RestrictedApi")
    private void initRecycleview() {
        // Two vertical columns with gap handling off, so items are not moved between columns after
        // layout; the scroll listener below re-balances spans instead.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//禁用间隙移位
        fill.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, rebinding items after the data is replaced does not fade or shift
        // the cards.
        fill.setItemAnimator(null);
        fill.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动时刷新边界，避免item内容突变时出现空白区域
                staggeredGridLayoutManager.invalidateSpanAssignments();
                hideGoShop();
                scheduleTimeout();
            }
        });

        int space = XhrCommonUtils.dip2px(24);
        // Computed before the adapter is built so that convert can pass the width to the image
        // loader.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - space) / 2;

        baseQuickAdapter = new BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_exclusive_home_waterfalls) {

            @Override
            protected void convert(BaseViewHolder helper, NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean item) {
                // Only the image load depends on a thumbnail. Name, price and share text are
                // written on every bind.
                if (!TextUtils.isEmpty(item.getThumbnail())) {
                    GlideUtils.LoadWaterFallsImage(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv), imageViewWidht, XhrCommonUtils.dip2px(7), RoundedCornersTransformation.CornerType.ALL);
                } else {
                    ((ImageView) helper.getView(R.id.iv)).setImageDrawable(null);
                }
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_share, "分享赚¥"+XhrCommonUtils.formatDouble(item.getShareMoney()));
                helper.setVisible(R.id.tv_label, false);

                // The listener is set again on each bind, so the share button always refers to the
                // item now held by this holder.
                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        GoodShareActivity.jumpToRecommendActivity(getActivity(),String.valueOf(item.getId()));
                    }
                });
            }
        };
        fill.setAdapter(baseQuickAdapter);

        //头部
        topView= getLayoutInflater().inflate(R.layout.add_fragment_exclusivehomepage_top, (ViewGroup) fill.getParent(), false);
        ivShopHeadClick = topView.findViewById(R.id.iv_shop_head_click);
        viewPager = topView.findViewById(R.id.vp_ad);
        indicator = topView.findViewById(R.id.splash_indicator);
        tvShopName = topView.findViewById(R.id.tv_shop_name);
        tvShopId = topView.findViewById(R.id.tv_shop_id);
        tvDay = topView.findViewById(R.id.tv_day);
        tvShouYi = topView.findViewById(R.id.tv_shou_yi);
        tvBuy = topView.findViewById(R.id.tv_buy);
        tvShare = topView.findViewById(R.id.tv_share);
        tvFans = topView.findViewById(R.id.tv_fans);
        tvData = topView.findViewById(R.id.tv_data);
        webLine = topView.findViewById(R.id.web_line);

        tvMoreRecommend = topView.findViewById(R.id.tv_more_recommend);
        rlHotPay = topView.findViewById(R.id.rl_hot_pay);
        rlShoppingJuan = topView.findViewById(R.id.rl_shopping_juan);

        tv_boutique = topView.findViewById(R.id.tv_boutique);
        tv_big_logo = topView.findViewById(R.id.tv_big_logo);
        rlBigLogo = topView.findViewById(R.id.rl_big_logo);
        tv_mingxi = topView.findViewById(R.id.tv_mingxi);
        ll_share_material_click = topView.findViewById(R.id.ll_share_material_click);
        ivLiveIntroduce = topView.findViewById(R.id.iv_live_introduce);

        ll_sy = topView.findViewById(R.id.ll_sy);
        ll_buy = topView.findViewById(R.id.ll_buy);
        ll_share = topView.findViewById(R.id.ll_share);
        ll_fans = topView.findViewById(R.id.ll_fans);
        // The earnings entry opens for any user, while buy, share and fans below send users whose
        // type is below 1 to the introduction screen instead.
        ll_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyEarningsActivity.jumpToMyEarningsActivity(getActivity());
            }
        });

        // Buy and share lead to the same order screen for typed users; fans leads to the promoter
        // screen.
        ll_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()<1){
                   //不是主播
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                }else {
                    PromoteTheOrderActivity.jumpPromoteTheOrderActivity(getActivity());
                }
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()<1){
                    //不是主播
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                }else {
                    PromoteTheOrderActivity.jumpPromoteTheOrderActivity(getActivity());
                }
            }
        });

        ll_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()<1){
                    //不是主播
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                }else {
                    PromoterActivity.jumpPromoterActivity(getActivity());
                }
            }
        });

        ivLiveIntroduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(getActivity());
            }
        });

        // Forwards the tap to the static callback; nothing happens while none is registered.
        tvSelectHomeClick.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view);
                }
            }
        });

        // Picking a month here requests the earnings for that month; picking a range under tvData
        // reloads the report.
        tvDay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (timePickerView != null) {
                    timePickerView.show();
                }
            }
        });

        tvData.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (yearPickerView != null) {
                    yearPickerView.show();
                }
            }
        });

        tv_mingxi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                MyEarningsActivity.jumpToMyEarningsActivity(getActivity());
            }
        });

        ll_share_material_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                MaterialLibraryActivity.jumpToMaterialLibraryActivity(getActivity());
            }
        });

        // Added last, after all header listeners are wired; BaseQuickAdapter places header views
        // before the data rows.
        baseQuickAdapter.addHeaderView(topView);

    }

    /**
     * 广告轮播
     */
    private void initBanner(List<NewStarHomepageToOssBean.XhrBannersInfoBean> xhrBannersInfo) {
        // Called on every home data load with a non-empty list: it replaces the pager adapter and
        // resets the position, but creates the auto-scroll task only once.
        indicator.setCountNum(xhrBannersInfo.size());
        bannerApt = new ExclusiveCommonAdapter(getActivity(),xhrBannersInfo);
        viewPager.setAdapter(bannerApt);
        // Starting at size*100 puts the pager on a multiple of the banner count, so the first page
        // shown maps to banner 0 and agrees with setSelectOrder(0); with 3 banners it starts at
        // page 300, and 300 % 3 = 0.
        currentIndex = xhrBannersInfo.size() * 100;
        viewPager.setCurrentItem(currentIndex);
        indicator.setSelectOrder(0);

        // setOnPageChangeListener replaces any listener from an earlier load, so only the newest
        // banner list drives the indicator.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                // The modulo maps the absolute page to a dot; with 3 banners, page 301 selects dot
                // 1 and page 302 selects dot 2.
                if (xhrBannersInfo.size() > 0) {
                    indicator.setSelectOrder(currentIndex % xhrBannersInfo.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Because the task is created once, later banner loads reuse it; its run reads the
        // viewPager and currentIndex fields, so it always moves the current adapter.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    //切换图片要在主线程中更新，否则会闪退
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //实现ViewPager的切换
                            currentIndex++;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // First move after 5 seconds, then one move every 5 seconds.
            timer.schedule(task, 5000, 5000);
        }

    }



    /**
     * Builds the month picker opened by tvDay. The selectable range runs from the calendar named
     * endDate (the earlier parsed month) to the one named time (the later parsed month); if
     * parsing throws, that calendar keeps the current time. startDate is the current moment and
     * becomes the initially selected value.
     */
    private void initTimePicker(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            endDate.setTime(DateTimeHelper.parseStringToDate("1970-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar time = Calendar.getInstance();

        try {
            time.setTime(DateTimeHelper.parseStringToDate("2040-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted with Locale.US, like getNowDate, so the requested month has ASCII
                // digits; the label shown to the user uses the Chinese pattern instead.
                time_str=new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
                tvDay.setText(DateTimeHelper.formatToString(date,"yyyy年MM月"));
                mPresenter.shopEarningsMon(Message.obtain(ExclusiveHomePageFragment.this,"msg"),time_str);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.bg_line))
                .setRangDate(endDate, time)
                .setDate(startDate)//设置选中的时间
                .build();
    }

    /**
     * A plain WebViewClient keeps page navigation inside the view, and JavaScript is enabled for
     * the report. The URL is HttpConstant.WEB_LINE followed directly by the id and then &days=;
     * with id 42 and day "30" the appended part is 42&days=30. The day parameter shadows the field
     * of the same name, and callers pass the field.
     */
    private void initWeb(String id,String day){
        webLine.setWebViewClient(new WebViewClient());
        webLine.getSettings().setJavaScriptEnabled(true);
        webLine.loadUrl(HttpConstant.WEB_LINE+id+"&days="+day);
    }

    private void initYearPicker(){
        // Clearing first keeps repeated calls from duplicating the two options.
        yearList.clear();
        yearList.add("近7日数据报表");
        yearList.add("近30日数据报表");
        yearPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvData.setText(yearList.get(options1));
                // Any choice other than the 7-day label maps to 30, so a third option added to
                // yearList would also send 30 unless this check changes.
                if (TextUtils.equals(yearList.get(options1),"近7日数据报表")){
                    day="7";
                }else {
                    day="30";
                }
                // Reloads the report at once with the new range; the updated field also feeds the
                // next onResume.
                initWeb(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"",day);
            }
        })
                .setTitleText("")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.bg_line))
                .setSelectOptions(0)
                .build();
        //设置数据
        yearPickerView.setPicker(yearList);
    }


    //初始化抽屉菜单数据
    private void initDrawList() {
        // Builds the drawer grid. The exchange entry is added only when the user type is above
        // zero, giving 7 entries (positions 0 to 6) in that case and 6 (positions 0 to 5)
        // otherwise; the click switch below decodes positions with the same type check, read at
        // click time.
        DrawerListBean bean = new DrawerListBean();
        bean.setPic(R.drawable.ic_huiyuan_white);
        bean.setName("会员中心");
        drawList.add(bean);

        DrawerListBean bean1 = new DrawerListBean();
        bean1.setPic(R.drawable.ic_juan_white);
        bean1.setName("领劵中心");
        drawList.add(bean1);

        DrawerListBean bean3 = new DrawerListBean();
        bean3.setPic(R.drawable.ic_hyhd_white);
        bean3.setName("会员活动");
        drawList.add(bean3);

        DrawerListBean bean4 = new DrawerListBean();
        bean4.setPic(R.drawable.ic_jfsc_white);
        bean4.setName("积分兑换");
        drawList.add(bean4);

        if(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
            DrawerListBean bean5 = new DrawerListBean();
            bean5.setPic(R.drawable.ic_ty_white);
            bean5.setName("汤圆兑换");
            drawList.add(bean5);
        }

        DrawerListBean bean6 = new DrawerListBean();
        bean6.setPic(R.drawable.ic_hytj_white);
        bean6.setName("好友推荐");
        drawList.add(bean6);

        DrawerListBean bean7 = new DrawerListBean();
        bean7.setPic(R.drawable.ic_scjs_white);
        bean7.setName("商城介绍");
        drawList.add(bean7);

        // Three columns, so 7 entries fill rows of 3, 3 and 1, and 6 entries fill two full rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvDrawList.setLayoutManager(manager);
        drawerLayoutAdapter = new BaseQuickAdapter<DrawerListBean, BaseViewHolder>(R.layout.item_drawlist) {
            @Override
            protected void convert(BaseViewHolder helper, DrawerListBean item) {
                TextView viewName = helper.getView(R.id.tv_name);
                ImageView ivLogo = helper.getView(R.id.iv_logo);

                viewName.setText(item.getName());
                GlideUtils.cornerWith11(getContext(), item.getPic(), ivLogo, 0);
            }
        };

        drawerLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 3 are the same for every user and need a token; what positions 4
                // and later mean depends on whether the exchange entry was added.
                switch (position) {
                    case 0:
                        // Without a token the login screen opens and the drawer is left as it is;
                        // with one, showDrawableLayout toggles the open drawer closed after the
                        // jump.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            MyVipCenterActivity.jumpMyVipCenterActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            CouponCollectionActivity.jumToCouponCollectionActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                        case 2:
                            if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                                LoginActivity.jumpToLoginActivity(getActivity());
                            } else {
                                MemberExerciseActivity.jumpToMemberExerciseActivity(getActivity(),true);
                                showDrawableLayout();
                            }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            IntegralShopActivity.jumpToIntegralShopActivity(getActivity(), 5);
                            showDrawableLayout();
                        }
                        break;
                    case 4:
                        // With type above zero, position 4 is the exchange entry and opens the
                        // integral shop with 6 (the points entry at position 3 passes 5);
                        // otherwise position 4 is the friend recommendation entry.
                        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
                            if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                                LoginActivity.jumpToLoginActivity(getActivity());
                            } else {
                                IntegralShopActivity.jumpToIntegralShopActivity(getActivity(), 6);
                                showDrawableLayout();
                            }
                        }else {
                            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()<1){
                                //不是主播
                                IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                                showDrawableLayout();
                            }else {
                                RecommendActivity.jumpToRecommendActivity(getActivity());
                                showDrawableLayout();
                            }
                        }
                        break;
                    case 5:
                        // Position 5 is friend recommendation for type above zero, and shop
                        // introduction, the last entry, for other users.
                        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
                            RecommendActivity.jumpToRecommendActivity(getActivity());
                            showDrawableLayout();
                        }else {
                            ShopIntroduceActivity.jumpToShopIntroduceActivity(getActivity());
                            showDrawableLayout();
                        }
                        break;
                    // Reachable only when all 7 entries exist.
                    case 6:
                        ShopIntroduceActivity.jumpToShopIntroduceActivity(getActivity());
                        showDrawableLayout();
                        break;
                }
            }
        });

        // drawList is appended to and never cleared, so this method must run only once per
        // fragment.
        drawerLayoutAdapter.setNewData(drawList);
        rvDrawList.setAdapter(drawerLayoutAdapter);
    }

    /**
     * Sets the earnings entry's visibility from the type at setup time and locks the drawer
     * closed, so edge swipes cannot open it; it opens only through showDrawableLayout, because
     * lock modes do not block openDrawer.
     */
    private void initDrawLayout() {
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
            tvEarnings.setVisibility(View.VISIBLE);
        }else {
            tvEarnings.setVisibility(View.GONE);
        }

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The status bar mode is switched while the drawer is open and switched back in
                // onDrawerClosed.
                XhrCommonUtils.setStatusBarMode(getActivity(), 4);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//获得抽屉的点击事件，点击抽屉外任意位置都可以自动关闭抽屉
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                XhrCommonUtils.setStatusBarMode(getActivity(), 5);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭时锁定抽屉就不可以获取抽屉外点击事件
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @Override
    public ExclusiveHomePagePresenter obtainPresenter() {
        // The presenter is built from the app-wide component taken from the activity; its results
        // reach this fragment through handleMessage.
        return new ExclusiveHomePagePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; bound fields are null
        // afterwards, which the home-button timeout task checks for.
        unbinder1.unbind();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Cases: 0 home data, 1 month earnings, 2 coupon claimed; any other value is ignored.
        switch (msg.what) {
            case 0:
                // Label indexes 1, 2 and 3 feed the hot, brand and boutique sections, so the
                // response must hold at least four labels; index 0 is not read here.
                NewStarHomepageToOssBean ossBean=(NewStarHomepageToOssBean) msg.obj;
                if (ossBean.getXhrLiveInfo().size()>0){
                    setXhrLive(ossBean.getXhrLiveInfo());
                }
                //猜你喜欢
                initHotPay(ossBean.getGoodLabelList().get(1));
                //优惠券
                initShoppingJuan(ossBean.getDiscount());
                //官方品牌出logo
                initBigLogo(ossBean.getGoodLabelList().get(2));
                //精品专区
                initWaterFalls(ossBean.getGoodLabelList().get(3));
                //轮播广告
                if (ossBean.getXhrBannersInfo() != null && ossBean.getXhrBannersInfo().size() > 0) {
                    initBanner(ossBean.getXhrBannersInfo());
                }
                txtKeyword.setDatas(ossBean.getSearch());
                // Tapping a scrolling keyword opens search with that keyword.
                txtKeyword.setItemOnClickListener(new ITextBannerItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        SearchActivity.jumpToSearchActivityWithKeyword(getActivity(),"HomepageFragment",0,data);
                    }
                });
                break;
            case 1:

                ShopEarningsMonBean bean=(ShopEarningsMonBean)msg.obj;
                // A null result leaves the earnings views unchanged.
                if (bean==null){
                    return;
                }
                GlideUtils.headRound(getActivity(),bean.getHeadicon(),ivShopHeadClick);
                tvShopName.setText(bean.getShopName());
                // tvShopId shows the total sales figure, formatted by formatDouble.
                tvShopId.setText("总销售额："+XhrCommonUtils.formatDouble(bean.getAllMoney()));
                if (!TextUtils.isEmpty(bean.getMoney()+"")){
                    tvShouYi.setText("¥:"+ XhrCommonUtils.format2Decimal(bean.getMoney()+""));
                }else {
                    tvShouYi.setText("¥:0");
                }
                if (!TextUtils.isEmpty(bean.getOrderNum()+"")){
                    tvBuy.setText(bean.getOrderNum()+"");
                }else {
                    tvBuy.setText("0");
                }
                if (!TextUtils.isEmpty(bean.getShareNum()+"")){
                    tvShare.setText(bean.getShareNum()+"");
                }else {
                    tvShare.setText("0");
                }
                if (!TextUtils.isEmpty(bean.getFansNum()+"")){
                    tvFans.setText(bean.getFansNum()+"");
                }else {
                    tvFans.setText("0");
                }

                break;
            case 2:
                // arg1 is taken as the adapter position of the claimed coupon row, which is
                // removed before the toast shows.
                shoppingJuanApt.remove(msg.arg1);
                XhrToastUtil.showTextToastShort(getActivity(),"领取成功");
                break;
        }
    }

    //精品
    private void initWaterFalls(NewStarHomepageToOssBean.GoodLabelListBean goodLabelListBean) {
        // setNewData replaces the rows under the existing header. Click positions index into this
        // label's goods list, the same list the adapter was given, so row and item stay aligned.
        baseQuickAdapter.setNewData(goodLabelListBean.getGoodsList());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(),String.valueOf(goodLabelListBean.getGoodsList().get(position).getId()), -1);
            }
        });

        tv_boutique.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Each of the three more links passes null, the label's key and 0 to the search
                // list screen.
                SearchListActivity.jumpToSearchListActivity(getActivity(),null,goodLabelListBean.getLabelKey(),0);
            }
        });


    }

    //官方品牌出logo
    private void initBigLogo(NewStarHomepageToOssBean.GoodLabelListBean goodLabelListBean) {

        // A new adapter is built on each load, but the spacing decoration is added only when the
        // list has none, so reloads do not stack spacing; its span count comes from the item count
        // of the first load.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        bigLogoApt = new BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_exclusive_big_logo) {

            @Override
            protected void convert(BaseViewHolder helper, NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean item) {

                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_price,"¥"+XhrCommonUtils.formatDouble(item.getPrice()));
                helper.setText(R.id.tv_share,"分享赚¥"+XhrCommonUtils.formatDouble(item.getShareMoney()));

                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));

                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        GoodShareActivity.jumpToRecommendActivity(getActivity(),String.valueOf(item.getId()));
                    }
                });
            }
        };
        rlBigLogo.setLayoutManager(manager);
        if (rlBigLogo.getItemDecorationCount() == 0) {
            rlBigLogo.addItemDecoration(new GridSpacingItemDecoration(goodLabelListBean.getGoodsList().size(),
                    XhrCommonUtils.dp2px(getActivity(), 6), true));
        }

        rlBigLogo.setAdapter(bigLogoApt);

        bigLogoApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the same goods list the adapter shows.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(),String.valueOf(goodLabelListBean.getGoodsList().get(position).getId()), -1);
            }
        });

        bigLogoApt.setNewData(goodLabelListBean.getGoodsList());
        tv_big_logo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SearchListActivity.jumpToSearchListActivity(getActivity(),null,goodLabelListBean.getLabelKey(),0);
            }
        });
    }

    //购物劵
    private void initShoppingJuan(List<NewStarHomepageToOssBean.DiscountBean> list) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        shoppingJuanApt = new BaseQuickAdapter<NewStarHomepageToOssBean.DiscountBean, BaseViewHolder>(R.layout.item_shopping_juan) {

            @Override
            protected void convert(BaseViewHolder helper, NewStarHomepageToOssBean.DiscountBean item) {

                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_juan_count, String.valueOf(item.getDisValue()));
                TextView tvJuanCount = helper.getView(R.id.tv_juan_count);
                // The first bind of a view saves its layout text size in a tag keyed by this id,
                // and every bind restores that size, so a recycled view that showed free shipping
                // at 8dp returns to the normal size.
                if (tvJuanCount.getTag(R.id.tv_juan_count) == null) {
                    tvJuanCount.setTag(R.id.tv_juan_count, tvJuanCount.getTextSize());
                }
                tvJuanCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvJuanCount.getTag(R.id.tv_juan_count));

                switch (item.getType()){//优惠券类型1.普通优惠券2.积分抵扣券3.积分商城优惠券4.免邮卷
                    case 1:
                        helper.setText(R.id.tv_juan_count_type,item.getUseType()==0?"现金券":"折扣券");//用券类型0现金1折扣
                        if (item.getUseType() == 1) {
                            // For discount coupons the value is shown divided by 10 with one
                            // decimal place, so a disValue of 85 becomes 8.5.
                            double zhekou=(double)(item.getDisValue())/10;
                            DecimalFormat df=new DecimalFormat("0.0");
                            helper.setText(R.id.tv_juan_count,df.format(zhekou));
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_juan_count_type,"积分劵");
                        break;
                    case 3:
                        helper.setText(R.id.tv_juan_count_type,"积分商城优惠券");
                        break;
                    case 4:
                        helper.setText(R.id.tv_juan_count_type,"");
                        TextView tv_juan_count = helper.getView(R.id.tv_juan_count);
                        helper.setText(R.id.tv_juan_count,"免邮");
                        // The 8dp size is applied only to free-shipping rows; other rows get the
                        // layout size back above.
                        tv_juan_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, XhrCommonUtils.dp2px(getActivity(),8));
                        break;
                    default:
                        break;
                }

                // goodFilter 1 shows the all-goods label; every other value shows the partial
                // label.
                helper.setText(R.id.tv_type, item.getGoodFilter() == 1 ? "全部可用" : "部分可用");
                helper.getView(R.id.tv_get).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Claiming needs a token; without one the login screen opens.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        }else{
                            // The position is read at click time, not bind time, so it reflects
                            // rows removed since this one was bound; handleMessage case 2 removes
                            // the row at msg.arg1.
                            mPresenter.receiveDiscount(Message.obtain(ExclusiveHomePageFragment.this,"msg"),String.valueOf(item.getId()),helper.getAdapterPosition());
                        }
                    }
                });
            }
        };

        rlShoppingJuan.setLayoutManager(manager);
        // Same once-only decoration rule as the brand row, so reloads keep a single spacing
        // decoration.
        if (rlShoppingJuan.getItemDecorationCount() == 0) {
            //添加间距
            rlShoppingJuan.addItemDecoration(new GridSpacingItemDecoration(list.size(),
                    XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        rlShoppingJuan.setAdapter(shoppingJuanApt);

        shoppingJuanApt.setNewData(list);


    }

    //猜你喜欢
    private void initHotPay(NewStarHomepageToOssBean.GoodLabelListBean goodLabelListBean) {
        // Same structure as initBigLogo, with an added line showing how many users have shared the
        // item; the more-recommend link searches by this label's key.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotPayApt = new BaseQuickAdapter<NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_exclusive_item_hot_pay) {
            @Override
            protected void convert(BaseViewHolder helper, NewStarHomepageToOssBean.GoodLabelListBean.GoodsListBean item) {

                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_price,"¥"+ XhrCommonUtils.formatDouble(item.getPrice()));
                helper.setText(R.id.tv_share,"分享赚¥"+XhrCommonUtils.formatDouble(item.getShareMoney()));
                helper.setText(R.id.tv_number_shaer, VideoUtil.BuyCount(String.valueOf(item.getShareCount()))+"人已分享");


                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));

                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        GoodShareActivity.jumpToRecommendActivity(getActivity(),String.valueOf(item.getId()));
                    }
                });


            }
        };
        rlHotPay.setLayoutManager(manager);
        if (rlHotPay.getItemDecorationCount() == 0) {
            //添加间距
            rlHotPay.addItemDecoration(new GridSpacingItemDecoration(goodLabelListBean.getGoodsList().size(),
                    XhrCommonUtils.dp2px(getActivity(), 6), true));
        }
        // Attached before setNewData, so the first layout already uses this adapter and
        // decoration.
        rlHotPay.setAdapter(hotPayApt);
        hotPayApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(),String.valueOf(goodLabelListBean.getGoodsList().get(position).getId()), -1);
            }
        });
        hotPayApt.setNewData(goodLabelListBean.getGoodsList());
        tvMoreRecommend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SearchListActivity.jumpToSearchListActivity(getActivity(),null,goodLabelListBean.getLabelKey(),0);
            }
        });
    }
    /**
     * Uses only the first live entry: its cover URL is loaded when present, and otherwise the view
     * is hidden. The image is sized from the view's width at the time of the call.
     */
    private void setXhrLive(List<NewStarHomepageToOssBean.XhrLiveInfoBean> list) {
        if (list != null && list.get(0) != null) {
            if (list.size() > 0 & !TextUtils.isEmpty(list.get(0).getCover())) {
                ivLiveIntroduce.setVisibility(View.VISIBLE);
                String liveIntroduceUrl=list.get(0).getCover();
                GlideUtils.cornerSelfAdaption(this, liveIntroduceUrl,ivLiveIntroduce, ivLiveIntroduce.getWidth(), 10);
            } else {
                ivLiveIntroduce.setVisibility(View.GONE);
            }
        }
    }
    //防快速点击/重复点击 1秒内只能点击一次
    @SingleClick(1000)
    public void onClick(View view) {
        // Entries that lead away from the drawer call showDrawableLayout, which toggles it; from
        // inside an open drawer that closes it, and iv_show_drawlayout uses the same call to open
        // it.
        switch (view.getId()) {
            case R.id.tv_sao:
                this.needCameraPermission();
                break;
            case R.id.tv_members: //会员中心
                // Login-gated entries open the login screen without touching the drawer when the
                // token is empty.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                }else{
                    MyVipCenterActivity.jumpMyVipCenterActivity(getActivity());
                    showDrawableLayout();
                }
                break;
            case R.id.tv_integral: //我的积分
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                }else{
                    MyIntegralActivity.jumpToMyIntegralActivity(getActivity(),1);
                    showDrawableLayout();
                }
                break;
            case R.id.ll_left_click: //抽屉点击里的设置
                SettingActivity.jumpToSettingActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.ll_right_click: //抽屉点击里的消息
                MessageNotificationActivity.jumpToMessageNotificationActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.tv_qa_click: //联系客服
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                }else{
                    QaActivity.jumpToQaActivity(getActivity());
                }
                break;
            case R.id.tv_fq_click: //常见问题
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                }else{
                    FaqActivity.jumpToFaqActivity(getActivity());
                }
                break;
            case R.id.iv_head_click:
                PersonalCenterActivity.jumpToPersonalCenterActivity(getActivity());
                showDrawableLayout();
                break;
                case R.id.ll_go_login: //建议登录
                LoginActivity.jumpToLoginActivity(getActivity());
                showDrawableLayout();
                break;
            case R.id.tv_earnings: //我的收益页
                MyEarningsActivity.jumpToMyEarningsActivity(getActivity());
                showDrawableLayout();
                break;
            // Opens the login screen whatever the login state.
            case R.id.iv_newlife_click: //newlife
                LoginActivity.jumpToLoginActivity(getActivity());
                break;
            case R.id.iv_show_drawlayout: //显示抽屉布局
                showDrawableLayout();
                break;
            case R.id.tv_discount_coupon: //我的优惠券
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                }else{
                    MyCouponsActivity.jumpToMyCouponsActivity(getActivity());
                    showDrawableLayout();
                }
                break;
        }
    }

    //显示和隐藏抽屉布局
    public void showDrawableLayout() {
        // Toggles the left drawer; Gravity.LEFT must match the drawer's gravity in the layout.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @SuppressLint("CheckResult")
    private void needCameraPermission() {
        // Asks for the camera permission and opens the scanner only when it is granted; a refusal
        // shows a toast. The returned subscription is not kept, hence the CheckResult suppression.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            startActivity(new Intent(getActivity(), ScanActivity.class));
                        } else {
                            XhrToastUtil.showTextToastShort(getActivity(), "相机权限被拒绝");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the banner timer and the home button timer so that neither fires into a
        // destroyed fragment; Timer.cancel also ends each timer's thread.
        stopTimer();
        if (goShopTimer != null) {
            goShopTimer.cancel();
            goShopTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    private void stopTimer() {
        // Sets the banner timer to null after cancelling it; a cancelled Timer cannot schedule
        // again.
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
     * Holds the ButterKnife binding so that onDestroyView can release it.
     */
    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super returns the inflated view, and binding follows so that the @BindView fields are
        // set from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

}
