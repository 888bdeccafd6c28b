/*
 * Shows one of two goods shops chosen by the launch type. Type 5 asks the presenter for the
 * points-shop home data and type 6 for the tangyuan-shop home data; handleMessage unpacks the
 * PointShopBean that comes back into a looping banner, up to three hot-goods slots, and one tab
 * with a detail fragment for each goods category. The category pager's height follows the selected
 * fragment. A floating cart icon slides partly aside whenever the scroll view moves and slides
 * back one second after scrolling stops, driven by a restartable Timer whose task hops to the UI
 * thread. Clicks open search, the cart screen with a mapped type, or a product detail screen for a
 * hot item; onDestroy cancels both timers.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.entity.PointShopBean;
import com.rensalor.xhr.mvp.presenter.IntegralShopPresenter;
import com.rensalor.xhr.mvp.ui.adapter.IntegralShopBannerAdapter;
import com.rensalor.xhr.mvp.ui.fragment.IntegralShopDetailFragment;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewsPager;
import com.rensalor.xhr.widget.ImageCountView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * <p>Description  : 积分商城&&汤圆商城.</p>
 */
public class IntegralShopActivity extends BaseActivity<IntegralShopPresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.fl_tag)
    FrameLayout flTag;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.vp_ad)
    ViewPager vpAd;
    @BindView(R.id.tab_course)
    SlidingTabLayout tabCourse;
    @BindView(R.id.viewPager)
    CustomViewsPager viewPager;
    @BindView(R.id.my_scroll)
    NestedScrollView my_scroll;
    @BindView(R.id.splash_indicator)
    ImageCountView splashIndicator;
    @BindView(R.id.ll_hot1)
    LinearLayout llHot1;
    @BindView(R.id.tv_hot1)
    TextView tvHot1;
    @BindView(R.id.iv_hot1)
    ImageView ivHot1;
    @BindView(R.id.ll_hot2)
    LinearLayout llHot2;
    @BindView(R.id.tv_hot2)
    TextView tvHot2;
    @BindView(R.id.iv_hot2)
    ImageView ivHot2;
    @BindView(R.id.ll_hot3)
    LinearLayout llHot3;
    @BindView(R.id.tv_hot3)
    TextView tvHot3;
    @BindView(R.id.iv_hot3)
    ImageView ivHot3;

    /**
     * Tracks whether the cart icon is in its slid-out position; showGoShop and hideGoShop check it
     * first, so repeated scroll events start no new animation.
     */
    private boolean isGoShopHide = false;//是否隐藏了悬浮购物车

    //banner
    private IntegralShopBannerAdapter bannerApt;
    // 轮播
    private int currentIndex;//当前轮播到第几张图
    /**
     * Drives banner auto-advance; it is created with the activity and cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Banner auto-advance task, created only on the first initBanner call, so later replies do not
     * stack extra advances on the timer.
     */
    private TimerTask task;

    /**
     * Launch type read from the intent extra with default 0; 5 and 6 pick the shop, and the cart
     * and hot-item clicks branch on it.
     */
    private int type;

    /**
     * Starts this screen with the given type stored as the "type" extra, which initData reads
     * back.
     */
    static public void jumpToIntegralShopActivity(Activity context, int type) {
        Intent intent = new Intent(context, IntegralShopActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        type = getIntent().getIntExtra("type", 0);
        // With type 0 the cart icon is removed from the layout; the cart click also does nothing
        // for type 0.
        if (type==0){
            ivShopCar.setVisibility(View.GONE);
        }

        // Only types 5 and 6 set a title and request data, so for any other type the banner, hot
        // slots and tabs are never filled. The Message is aimed at this view, so the presenter's
        // reply arrives through handleMessage.
        switch (type) {
            case 5:
                tvTitle.setText("积分商城");
                mPresenter.selectGoodsPointHome(Message.obtain(this, "msg"));
                break;
            case 6:
                tvTitle.setText("汤圆商城");
                mPresenter.selectGoodsDumplingsHome(Message.obtain(this, "msg"));
                break;
        }

        // Adding the page listener here, before any data arrives, means it is already active once
        // the tabs attach their fragments.
        initViewPager();

        // Every scroll event hides the cart and restarts the countdown, so the cart returns only
        // after scrolling has paused for TIMEOUT_MILLS; a fling that keeps firing events keeps
        // pushing the reappearance back.
        my_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hideGoShop();
                scheduleTimeout();
            }
        });

    }

    /**
     * Quiet period in milliseconds after the last scroll event before the cart slides back.
     */
    private static final long TIMEOUT_MILLS=1000;
    private TimerTask timeoutTask = null;
    /**
     * A fresh Timer is made for each countdown because a cancelled Timer cannot be scheduled
     * again.
     */
    private Timer goShopTimer = null;

    /**
     * 安排超时
     */
    public void scheduleTimeout() {
        // Cancelling the old timer and task first leaves at most one pending reappearance; without
        // this each scroll event would queue its own showGoShop.
        if (goShopTimer != null) {
            goShopTimer.cancel();
            goShopTimer = null;
        }

        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }

        // TimerTask runs on the timer's background thread, and views may only be touched on the UI
        // thread, hence runOnUiThread.
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGoShop();
                    }
                });
            }
        };

        goShopTimer = new Timer();
        // Example: scroll events at 0, 300 and 700 ms each reschedule, so showGoShop runs near
        // 1700 ms.
        goShopTimer.schedule(timeoutTask, TIMEOUT_MILLS);

    }


    /**
     * 显示购物车
     */
    private void showGoShop() {
        // Returns early when the cart is already in place, so a countdown that ends without a
        // prior hide animates nothing.
        if (!isGoShopHide) {
            return;
        }

        // Slides from 0.3 of the parent's width back to 0; both vertical values are 0, so the icon
        // moves only sideways.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        // Fill-after keeps the icon at the end position; without it the view would snap back to
        // its layout position when the animation ends.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        ivShopCar.startAnimation(animation);
        isGoShopHide = false;
    }


    /**
     * 隐藏购物车
     */
    private void hideGoShop() {
        if (isGoShopHide) {
            return;
        }

        // Mirror of showGoShop: moves from 0 to 0.3 of the parent's width to the right. The
        // translation is visual only, so the view's layout bounds and click area stay where the
        // layout put them.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        ivShopCar.startAnimation(animation);
        isGoShopHide = true;

    }

    /**
     * Makes the category pager exactly as tall as the page just selected, so the scroll view's
     * content matches that page rather than a fixed pager height.
     */
    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                // Reads the measured height of the selected fragment's root view; this relies on
                // fragmentList index matching the pager position and on that fragment's view
                // already existing. The cast requires the pager's parent to be a LinearLayout.
                int itemHeight = fragmentList.get(position).getView().getMeasuredHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                params.height = itemHeight;
                viewPager.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers drops pending banner advances and cart reappearances, so no task
        // posts work for a destroyed activity.
        timer.cancel();
        if (goShopTimer != null) {
            goShopTimer.cancel();
            goShopTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that holds every view bound above.
        return R.layout.activity_integral_shop;
    }

    @Override
    public IntegralShopPresenter obtainPresenter() {
        // Builds the presenter from the app component held by this context.
        return new IntegralShopPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows it in a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 stores the reply in bean and suffixes prices with 积分, what 1 stores it in bean1 and
     * suffixes them with 汤圆; apart from that both branches build the same banner, hot slots and
     * tabs. A null payload returns before any view changes.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                bean = (PointShopBean) message.obj;
                if (bean == null) return;
                initBanner(bean.getBanners());
                // Hot slots fill in order: one item shows slot 1, two items show slots 1 and 2,
                // and three or more show all three, reading only indexes 0 to 2. Each image gets
                // corners of 5 dp converted to pixels.
                if (bean.getHotGoods() != null && bean.getHotGoods().size() > 0) {
                    if (bean.getHotGoods().size() == 1) {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean.getHotGoods().get(0).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    } else if (bean.getHotGoods().size() == 2) {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean.getHotGoods().get(0).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot2.setVisibility(View.VISIBLE);
                        tvHot2.setText(bean.getHotGoods().get(1).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(1).getThumbnail(), ivHot2, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    } else {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean.getHotGoods().get(0).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot2.setVisibility(View.VISIBLE);
                        tvHot2.setText(bean.getHotGoods().get(1).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(1).getThumbnail(), ivHot2, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot3.setVisibility(View.VISIBLE);
                        tvHot3.setText(bean.getHotGoods().get(2).getPrice() + "积分");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean.getHotGoods().get(2).getThumbnail(), ivHot3, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    }
                }
                // Both lists are cleared first, so a later reply replaces the tabs rather than
                // appending to them.
                titleList.clear();
                fragmentList.clear();
                for (int i = 0; i < bean.getGoods().size(); i++) {
                    titleList.add(bean.getGoods().get(i).getName());
                    // Each category's entries are copied field by field (price, name, thumbnail,
                    // sales, id) into GoodTopListBean objects, and that list plus the launch type
                    // builds the category's detail fragment.
                    List<GoodTopListBean> list = new ArrayList<>();
                    for (int j = 0; j < bean.getGoods().get(i).getGoodsPointList().size(); j++) {
                        GoodTopListBean bean1 = new GoodTopListBean();
                        bean1.setPrice(bean.getGoods().get(i).getGoodsPointList().get(j).getPrice());
                        bean1.setName(bean.getGoods().get(i).getGoodsPointList().get(j).getName());
                        bean1.setThumbnail(bean.getGoods().get(i).getGoodsPointList().get(j).getThumbnail());
                        bean1.setSales(bean.getGoods().get(i).getGoodsPointList().get(j).getSales());
                        bean1.setId(bean.getGoods().get(i).getGoodsPointList().get(j).getId());
                        list.add(bean1);
                    }
                    fragmentList.add(IntegralShopDetailFragment.newInstance(list, type));
                }
                // titleList and fragmentList are filled in the same loop, so tab i always pairs
                // with fragment i. setViewPager refuses empty titles, so no category means no tabs.
                if (!titleList.isEmpty())
                    tabCourse.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), this, fragmentList);
                break;
            case 1:
                // Same flow as what 0, writing to bean1 so the hot-item clicks for type 6 find
                // their data.
                bean1 = (PointShopBean) message.obj;
                if (bean1 == null) return;
                initBanner(bean1.getBanners());
                if (bean1.getHotGoods() != null && bean1.getHotGoods().size() > 0) {
                    if (bean1.getHotGoods().size() == 1) {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean1.getHotGoods().get(0).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    } else if (bean1.getHotGoods().size() == 2) {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean1.getHotGoods().get(0).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot2.setVisibility(View.VISIBLE);
                        tvHot2.setText(bean1.getHotGoods().get(1).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(1).getThumbnail(), ivHot2, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    } else {
                        llHot1.setVisibility(View.VISIBLE);
                        tvHot1.setText(bean1.getHotGoods().get(0).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(0).getThumbnail(), ivHot1, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot2.setVisibility(View.VISIBLE);
                        tvHot2.setText(bean1.getHotGoods().get(1).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(1).getThumbnail(), ivHot2, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                        llHot3.setVisibility(View.VISIBLE);
                        tvHot3.setText(bean1.getHotGoods().get(2).getPrice() + "汤圆");
                        GlideUtils.cornerWith34(IntegralShopActivity.this, bean1.getHotGoods().get(2).getThumbnail(), ivHot3, XhrCommonUtils.dp2px(IntegralShopActivity.this, 5));
                    }
                }
                titleList.clear();
                fragmentList.clear();
                for (int i = 0; i < bean1.getGoods().size(); i++) {
                    titleList.add(bean1.getGoods().get(i).getName());
                    List<GoodTopListBean> list = new ArrayList<>();
                    for (int j = 0; j < bean1.getGoods().get(i).getGoodsPointList().size(); j++) {
                        GoodTopListBean bean = new GoodTopListBean();
                        bean.setPrice(bean1.getGoods().get(i).getGoodsPointList().get(j).getPrice());
                        bean.setName(bean1.getGoods().get(i).getGoodsPointList().get(j).getName());
                        bean.setThumbnail(bean1.getGoods().get(i).getGoodsPointList().get(j).getThumbnail());
                        bean.setSales(bean1.getGoods().get(i).getGoodsPointList().get(j).getSales());
                        bean.setId(bean1.getGoods().get(i).getGoodsPointList().get(j).getId());
                        list.add(bean);
                    }
                    fragmentList.add(IntegralShopDetailFragment.newInstance(list, type));
                }
                // An empty category list leaves the tab layout as it was.
                if (!titleList.isEmpty())
                    tabCourse.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), this, fragmentList);
                break;
        }
    }

    /**
     * Tab titles and fragments, filled together in handleMessage and read by the pager listener
     * when resizing.
     */
    private List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    //初始化轮播图
    private void initBanner(final List<PointShopBean.BannersBean> bannerList) {
        // The indicator gets one dot per banner.
        splashIndicator.setCountNum(bannerList.size());
        bannerApt = new IntegralShopBannerAdapter(this, bannerList);
        vpAd.setAdapter(bannerApt);
        // Starting at size × 100 leaves many positions on both sides of the start; the indicator
        // maps any position back by modulo. Example: 4 banners start at 400, and 400 % 4 = 0
        // matches the first dot.
        currentIndex = bannerList.size() * 100;
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);

        // Each selection records the position, so auto-advance continues from where the user
        // swiped, and lights dot position % count; e.g. 401 with 4 banners lights dot 1.
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                splashIndicator.setSelectOrder(currentIndex % bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The task is scheduled only once per activity; later calls just swap the adapter and
        // listener while the same task keeps advancing currentIndex.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    ((Activity) IntegralShopActivity.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // currentIndex is shared with onPageSelected, so each tick moves one
                            // page past the page last shown.
                            currentIndex++;
                            if (vpAd != null)//界面退出会出问题
                                vpAd.setCurrentItem(currentIndex);
                        }
                    });
                }
            };
            // First advance after 5 s, then one every 5 s.
            timer.schedule(task, 5000, 5000);
        }
    }

    /**
     * Last replies for what 0 and what 1; the hot-item clicks read bean when type is 5 and bean1
     * when type is 6.
     */
    private PointShopBean bean;
    private PointShopBean bean1;

    /**
     * SingleClick with value 1000 throttles repeated taps on these views before they reach the
     * switch.
     */
    @SingleClick(value = 1000)
    @OnClick({R.id.ll_back_click, R.id.iv_shop_car, R.id.ll_search, R.id.ll_hot1, R.id.ll_hot2, R.id.ll_hot3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_search:
                // Passes this screen's name as the source tag, together with the shop type.
                SearchActivity.jumpToSearchActivity(this, "IntegralShopActivity", type);
                break;
            case R.id.iv_shop_car:
                //购物车
                int type1=type;
                // Maps the shop type to the cart screen's type: 5 gives 2, 6 gives 3, 1 and any
                // other non-zero value give 1, and 0 opens nothing.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        type1 = 1;
                        NewShoppingCartActivity.jumpToNewShoppingCartActivity(this,type1);
                        break;
                    case 5:
                        type1 = 2;
                        NewShoppingCartActivity.jumpToNewShoppingCartActivity(this,type1);
                        break;
                    case 6:
                        type1 = 3;
                        NewShoppingCartActivity.jumpToNewShoppingCartActivity(this,type1);
                        break;
                    default:
                        type1 = 1;
                        NewShoppingCartActivity.jumpToNewShoppingCartActivity(this,type1);
                        break;
                }
                break;
            // Each hot slot opens the detail screen for the item at the same index (0, 1 or 2) of
            // the stored reply; types other than 5 and 6 do nothing.
            case R.id.ll_hot1:
                //产品详情
                switch (type) {
                    case 5:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean.getHotGoods().get(0).getId());
                        break;
                    case 6:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean1.getHotGoods().get(0).getId());
                        break;
                }
                break;
            case R.id.ll_hot2:
                //产品详情
                switch (type) {
                    case 5:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean.getHotGoods().get(1).getId());
                        break;
                    case 6:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean1.getHotGoods().get(1).getId());
                        break;
                }
                break;
            case R.id.ll_hot3:
                //产品详情
                switch (type) {
                    case 5:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean.getHotGoods().get(2).getId());
                        break;
                    case 6:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this, type, bean1.getHotGoods().get(2).getId());
                        break;
                }
                break;
        }
    }
}
