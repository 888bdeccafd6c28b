/*
 * Builds a scrolling home page as one two-column staggered RecyclerView: the top header holds an
 * auto-rotating banner, a paged grid of shortcuts, an ad image and a live cover, and a second
 * header holds coupon, new-goods, hot-pay and big-logo rows, while the list items show a fourth
 * goods label. initData sets up the views and asks the presenter for the page data, and the reply
 * comes back through handleMessage, where what 0 fills every section and what 1 removes a claimed
 * coupon. A Timer task advances the banner every five seconds on the UI thread, and both destroy
 * callbacks cancel it. Clicks lead to goods detail, search, login, scan and live screens, and a
 * static listener receives the select tap.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DrawerListBean;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.presenter.GlobalHomepagePresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalSearchActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalSearchListActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.ScanActivity;
import com.rensalor.xhr.mvp.ui.adapter.BaseViewPagerRollAdapter;
import com.rensalor.xhr.mvp.ui.adapter.GlobalCommonAdapter;
import com.rensalor.xhr.mvp.ui.adapter.ViewPagerGridAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.GlobalPageJumpsUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.rensalor.xhr.widget.ImageCountView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

public class GlobalNewHomepageFragment extends BaseFragment<GlobalHomepagePresenter> implements IView {

    private ViewPager viewPager;
    private ImageCountView indicator;
    private ViewPager vpPager;
    TextBannerView txtKeyword;
    FrameLayout flTag;
    LinearLayout drawerLayout;
    Unbinder unbinder;
    /**
     * Absolute banner page index, shared by the page-change listener and the timer task. It starts
     * at banner count times 100 and is only increased by the timer, and the indicator shows it
     * modulo the banner count.
     */
    private int currentIndex;
    private View topView;
    private ImageView ivAdvertisement;
    private AutoScaleWidthImageView ivLiveIntroduce;
    private TextView tvMoreNews;
    private TextView tvMoreRecommend;
    private TextView tv_big_logo, tv_boutique;
    /**
     * Adapters for the horizontal goods and coupon rows; each is recreated on every page load by
     * its init method.
     */
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> goodsAdapter;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> hotPayApt;
    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> bigLogoApt;
    private BaseQuickAdapter<XhrHomePageBean.DiscountBean, BaseViewHolder> shoppingJuanApt;
    private RecyclerView rlNewGoods, rl_falls;
    private RecyclerView rlShoppingJuan;
    private RecyclerView rlHotPay;
    private RecyclerView rlBigLogo;
    /**
     * Created eagerly; stopTimer cancels and nulls it, and initBanner creates a new one when it
     * finds null.
     */
    private Timer timer = new Timer();
    /**
     * Non-null while auto-advance is scheduled, so initBanner schedules only when no task is
     * running.
     */
    private TimerTask task;
    private LinearLayout llPoints;
    private TextView tv_select_home_click;
    private GlobalCommonAdapter bannerApt;

    public static GlobalNewHomepageFragment newInstance() {
        GlobalNewHomepageFragment fragment = new GlobalNewHomepageFragment();
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_homepage_global, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewInitialize();
        mPresenter.globalHomePageMap(Message.obtain(this, "msg"));
    }

    private FrameLayout fr_height;
    RecyclerView fill;
    LinearLayout llSearch;
    ImageView tvSao, ivShowDrawlayout;
    /**
     * Pixel width of one waterfall column, computed once in viewInitialize and passed to Glide for
     * each item; e.g. a 1080 px screen at density 3 gives (1080 - 72) / 2 = 504.
     */
    private int imageViewWidht = 0;

    /**
     * Must run before any data arrives, because handleMessage writes into the header views and the
     * waterfall adapter that are created here.
     */
    private void viewInitialize() {
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off the layout manager does not move items by itself, so the scroll
        // listener below invalidates span assignments on each scroll state change to let items be
        // re-laid.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fill.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, rebinding an item changes it in place without an animation.
        fill.setItemAnimator(null);
        fill.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // width of one waterfall column
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(24)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_waterfalls_global) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                // The image is loaded only when the item has a thumbnail. Name, price and sales
                // are always bound.
                if (!TextUtils.isEmpty(item.getThumbnail())) {
                    GlideUtils.LoadWaterFallsImage(getActivity(), item.getThumbnail(),
                            helper.getView(R.id.iv), imageViewWidht, XhrCommonUtils.dip2px(7), RoundedCornersTransformation.CornerType.ALL);
                } else {
                    // Clears the image of a recycled holder so an item without a thumbnail does
                    // not show the picture of the item previously bound there.
                    helper.setImageDrawable(R.id.iv, null);
                }
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "\u00a5" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "\u4eba\u4ed8\u6b3e");

            }
        };
        fill.setAdapter(baseQuickAdapter);
        // Inflated with the list's parent only for layout params and not attached; it is added to
        // the list as a header below.
        topView = getLayoutInflater().inflate(R.layout.add_fragment_homepage_top_global, (ViewGroup) fill.getParent(), false);

        viewPager = topView.findViewById(R.id.vp_ad);
        fr_height = topView.findViewById(R.id.fr_height);
        ivAdvertisement = topView.findViewById(R.id.iv_advertisement);
        indicator = topView.findViewById(R.id.splash_indicator);
        vpPager = topView.findViewById(R.id.vp_pager);
        llPoints = topView.findViewById(R.id.ll_points);
        ivLiveIntroduce = topView.findViewById(R.id.iv_live_introduce);
        tv_select_home_click = topView.findViewById(R.id.tv_select_home_click);
        // The chain assumes a stored login bean with a non-null user; users of type 0 get no
        // select button.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 0) {
            tv_select_home_click.setVisibility(View.GONE);
        }

        ivLiveIntroduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(getActivity());
            }
        });

        tv_select_home_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is a static field that may not have been set yet, hence the null
                // check.
                if (listener != null)
                    listener.onItemClick(tv_select_home_click);
            }
        });

        // Added after the adapter is set so it sits above all waterfall items; initNewGoods later
        // removes it and adds it back with the second header.
        baseQuickAdapter.addHeaderView(topView);
    }

    @Override
    public GlobalHomepagePresenter obtainPresenter() {
        return new GlobalHomepagePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the keyword animation while the fragment is not visible; onResume restarts it.
        txtKeyword.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        txtKeyword.startViewAnimator();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog when the presenter finishes a request.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(getActivity(), message);
    }

    /**
     * The presenter replies here with message.what 0 for the page data and 1 for a successful
     * coupon claim.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                XhrHomePageBean obj = (XhrHomePageBean) message.obj;
                setAvd(obj.getAdv());
                initBanner(obj.getXhrBannersInfo());
                iniVpData(obj.getFunList());
                setXhrLive(obj.getXhrLiveInfo());
                // Needs at least four goods labels, which are used in the order new goods, hot
                // pay, big logo, waterfall. initNewGoods must run before the coupon, hot-pay,
                // big-logo and waterfall setup, because it inflates the header that assigns
                // rlShoppingJuan, rlHotPay, rlBigLogo, tv_big_logo and tv_boutique.
                initNewGoods(obj.getGoodLabelList().get(0));
                initShoppingJuan(obj.getDiscount());
                initHotPay(obj.getGoodLabelList().get(1));
                initBigLogo(obj.getGoodLabelList().get(2));
                initWaterFalls(obj.getGoodLabelList().get(3));
                // rolling search keywords
                txtKeyword.setDatas(obj.getSearch());
                txtKeyword.setItemOnClickListener((item, position) -> {
                    GlobalSearchActivity.jumpToGlobalSearchActivity(getActivity(), 0, item);
                });
                // Brings the list back to the top after the content is rebuilt.
                fill.scrollToPosition(0);
                break;
            case 1:
                // arg1 is expected to be the adapter position that the claim click passed to the
                // presenter, so the claimed coupon is removed from the row.
                shoppingJuanApt.remove(message.arg1);
                XhrToastUtil.TextToast(getActivity(), "\u9886\u53d6\u6210\u529f");
                break;
        }
    }

    /**
     * Only the first ad is used. A null list or a null first entry returns without changes, while
     * an empty list or an empty image URL hides the ad image.
     */
    private void setAvd(List<XhrHomePageBean.AdvBean> adv) {
        if (adv == null || (adv.size() > 0 && adv.get(0) == null)) {
            return;
        }
        if (adv.size() > 0 && !TextUtils.isEmpty(adv.get(0).getImgUrl())) {
            ivAdvertisement.setVisibility(View.VISIBLE);
            GlideUtils.cornerSelfAdaption(this, adv.get(0).getImgUrl(), ivAdvertisement,
                    ivAdvertisement.getWidth(), 0);
            ivAdvertisement.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(getActivity(),
                            adv.get(0).getRedirectUrl(),
                            adv.get(0).getValue());
                }
            });
        } else {
            ivAdvertisement.setVisibility(View.GONE);
        }
    }

    /**
     * Any earlier adapter is replaced on each load. With 3 banners currentIndex starts at 300, and
     * 300 % 3 = 0 matches the indicator's initial selection; page 304 later selects indicator 1.
     */
    private void initBanner(final List<XhrHomePageBean.XhrBannersInfoBean> xhrBannersInfo) {
        indicator.setCountNum(xhrBannersInfo.size());
        bannerApt = new GlobalCommonAdapter(getActivity(), xhrBannersInfo);
        viewPager.setAdapter(bannerApt);
        // start far from zero so the banner can be scrolled both ways
        currentIndex = xhrBannersInfo.size() * 100;
        viewPager.setCurrentItem(currentIndex);
        indicator.setSelectOrder(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Guards the modulo against an empty banner list, where the count is 0.
                if (xhrBannersInfo.size() > 0) {
                    indicator.setSelectOrder(currentIndex % xhrBannersInfo.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // auto-advance the banner every five seconds
        if (task == null) {
            // Created once and reused across reloads; because it reads the currentIndex and
            // viewPager fields, it keeps driving whatever adapter is current.
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread; it skips the tick when detached and moves to the
                    // UI thread before touching the ViewPager.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            // First advance after five seconds, then every five seconds.
            timer.schedule(task, 5 * 1000, 5 * 1000);
        }
    }

    /**
     * Lists of 1 to 5 shortcuts get a one-row height (85 dp). Larger lists, and also an empty one,
     * get two rows (170 dp).
     */
    private void iniVpData(final List<XhrHomePageBean.FunListBean> list) {
        if (list.size() > 0 && list.size() <= 5) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    fr_height.getLayoutParams();
            // one row
            layoutParams.height = XhrCommonUtils.dp2px(getActivity(), 85);
            fr_height.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    fr_height.getLayoutParams();
            // two rows
            layoutParams.height = XhrCommonUtils.dp2px(getActivity(), 170);
            fr_height.setLayoutParams(layoutParams);
        }
        final int pageItemCount = 10;
        double pageCount = list.size() * 1.0 / pageItemCount;
        // Ten shortcuts per page; e.g. 13 shortcuts give 1.3, rounded up to 2 pages, while an
        // empty list gives 0 pages.
        final int totalPage = (int) Math.ceil(pageCount);

        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            if (getActivity() != null) {
                GridView view = (GridView) View.inflate(getActivity(), R.layout.item_vp_grid_view, null);
                // Each page's adapter gets the full list plus its page index and page size.
                view.setAdapter(new ViewPagerGridAdapter(getActivity(), list, i, pageItemCount));
                view.setOnItemClickListener((parent, view1, position, id) -> {
                    // Only FunListBean items lead to a page jump; any other object from the
                    // adapter is ignored.
                    Object o = view.getItemAtPosition(position);
                    if (o instanceof XhrHomePageBean.FunListBean) {
                        XhrHomePageBean.FunListBean funListBean = (XhrHomePageBean.FunListBean) o;
                        String redirectUrl = funListBean.getRedirectUrl();
                        GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(getActivity(), redirectUrl, funListBean.getValue());

                    }
                });

                pageViews.add(view);
            }
        }
        if (vpPager != null) {
            vpPager.setAdapter(new BaseViewPagerRollAdapter(pageViews));
            // page indicator dots
            final ImageView[] ivPoints = new ImageView[totalPage];
            // Dots are shown only when the shortcuts need more than one page; the first dot starts
            // selected.
            if (list.size() > pageItemCount) {
                // Removes dots left from a previous load before adding the new set.
                llPoints.removeAllViews();
                for (int i = 0; i < totalPage; i++) {
                    ivPoints[i] = new ImageView(getActivity());
                    if (i == 0) {
                        ivPoints[i].setImageResource(R.drawable.home_point_press);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.home_point);
                    }
                    ivPoints[i].setPadding(8, 8, 8, 8);
                    llPoints.addView(ivPoints[i]);
                }
                vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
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

    /**
     * Only the first live entry is used. The list must be non-null, and an empty list or a missing
     * cover hides the image.
     */
    private void setXhrLive(List<XhrHomePageBean.XhrLiveInfoBean> xhrLiveInfo) {
        if (xhrLiveInfo.size() > 0 && !TextUtils.isEmpty(xhrLiveInfo.get(0).getCover())) {
            ivLiveIntroduce.setVisibility(View.VISIBLE);
            GlideUtils.cornerSelfAdaption(this, xhrLiveInfo.get(0).getCover(), ivLiveIntroduce,
                    ivLiveIntroduce.getWidth(), 10);
        } else {
            ivLiveIntroduce.setVisibility(View.GONE);
        }
    }

    /**
     * Coupon row. rlShoppingJuan comes from the header that initNewGoods inflates.
     */
    private void initShoppingJuan(List<XhrHomePageBean.DiscountBean> listitem) {
        LinearLayoutManager shoppingJuanLin = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        shoppingJuanApt = new BaseQuickAdapter<XhrHomePageBean.DiscountBean, BaseViewHolder>(R.layout.item_shopping_juan) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.DiscountBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_juan_count, item.getDisValue());
                switch (item.getType()) {
                    case 1:
                        helper.setText(R.id.tv_juan_count_type, item.getUseType() == 0 ? "\u73b0\u91d1\u5238" : "\u6298\u6263\u5238");
                        // For type 1 with use type 1, the raw value is divided by 10 and shown
                        // with one decimal, e.g. "85" shows as 8.5; a value that is not numeric
                        // makes parseDouble throw.
                        if (item.getUseType() == 1) {
                            double v = Double.parseDouble(item.getDisValue()) / 10.00;
                            helper.setText(R.id.tv_juan_count, new DecimalFormat("0.0").format(v));
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_juan_count_type, "\u79ef\u5206\u52b5");
                        break;
                    case 3:
                        helper.setText(R.id.tv_juan_count_type, "\u79ef\u5206\u5546\u57ce\u4f18\u60e0\u5238");
                        break;
                    case 4:
                        helper.setText(R.id.tv_juan_count_type, "\u514d\u90ae\u5238");
                        break;
                }
                helper.setText(R.id.tv_type, item.getGoodFilter() == 1 ? "\u5168\u90e8\u53ef\u7528" : "\u90e8\u5206\u53ef\u7528");
                helper.getView(R.id.tv_get).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // With no token the user is sent to login. Otherwise the coupon id and the
                        // holder's current position go to the presenter, and the position comes
                        // back as arg1 in case 1.
                        String token = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken();
                        if (TextUtils.isEmpty(token)) {// not logged in
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            mPresenter.globalReceiveDiscount(Message.obtain(GlobalNewHomepageFragment.this, "msg"), item.getId(), helper.getAdapterPosition());
                        }

                    }
                });
            }
        };
        rlShoppingJuan.setLayoutManager(shoppingJuanLin);
        rlShoppingJuan.addItemDecoration(new GridSpacingItemDecoration
                (listitem.size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        rlShoppingJuan.setAdapter(shoppingJuanApt);
        shoppingJuanApt.setNewData(listitem);
    }

    /**
     * Inflates the second header and assigns the row views used by the sections set up after it,
     * then fills the new-goods row from label 0.
     */
    private void initNewGoods(final XhrHomePageBean.GoodLabelListBean listitem) {
        View newtopView = getLayoutInflater().inflate(R.layout.add_fragment_homepage_new_goods_global, (ViewGroup) fill.getParent(), false);
        tvMoreNews = newtopView.findViewById(R.id.tv_more_news);
        rlShoppingJuan = newtopView.findViewById(R.id.rl_shopping_juan);
        rlNewGoods = newtopView.findViewById(R.id.rl_new_goods);
        tvMoreRecommend = newtopView.findViewById(R.id.tv_more_recommend);
        rlHotPay = newtopView.findViewById(R.id.rl_hot_pay);
        tv_big_logo = newtopView.findViewById(R.id.tv_big_logo);
        rlBigLogo = newtopView.findViewById(R.id.rl_big_logo);
        tv_boutique = newtopView.findViewById(R.id.tv_boutique);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        goodsAdapter = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_goods) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "\u00a5" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "\u4eba\u4ed8\u6b3e");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlNewGoods.setLayoutManager(layoutManager);
        rlNewGoods.addItemDecoration(new GridSpacingItemDecoration
                (listitem.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        rlNewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same goods list that was given to the adapter, so the
                // clicked item's id is looked up there.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), listitem.getGoodsList().get(position).getId(), -1);
            }
        });
        goodsAdapter.setNewData(listitem.getGoodsList());

        tvMoreNews.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GlobalSearchListActivity.jumpToSearchListActivity(getActivity(), null, listitem.getLabelKey(), 0);
            }
        });
        // rebuild the header views so the section header is not added twice
        baseQuickAdapter.removeAllHeaderView();
        baseQuickAdapter.addHeaderView(topView);
        baseQuickAdapter.addHeaderView(newtopView);
        // Rebinds the list so both headers show in the new order.
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as the new-goods row, using label 1; tvMoreRecommend was assigned by
     * initNewGoods.
     */
    private void initHotPay(final XhrHomePageBean.GoodLabelListBean listitem) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotPayApt = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_hot_pay) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "\u00a5" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "\u4eba\u4ed8\u6b3e");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));

            }
        };
        rlHotPay.setLayoutManager(layoutManager);
        rlHotPay.addItemDecoration(new GridSpacingItemDecoration
                (listitem.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        rlHotPay.setAdapter(hotPayApt);
        hotPayApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), listitem.getGoodsList().get(position).getId(), -1);
            }
        });
        hotPayApt.setNewData(listitem.getGoodsList());
        tvMoreRecommend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GlobalSearchListActivity.jumpToSearchListActivity(getActivity(), null, listitem.getLabelKey(), 0);
            }
        });
    }

    /**
     * Same pattern using label 2; tv_big_logo was assigned by initNewGoods.
     */
    private void initBigLogo(final XhrHomePageBean.GoodLabelListBean listitem) {
        LinearLayoutManager bigLogoLin = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bigLogoApt = new BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder>(R.layout.item_big_logo) {
            @Override
            protected void convert(BaseViewHolder helper, XhrHomePageBean.GoodLabelListBean.GoodsListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "\u00a5" + XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_count, VideoUtil.BuyCount(item.getSales()) + "\u4eba\u4ed8\u6b3e");
                GlideUtils.cornerWith11(getActivity(), item.getThumbnail(), helper.getView(R.id.iv_pic), XhrCommonUtils.dip2px(7));
            }
        };
        rlBigLogo.setLayoutManager(bigLogoLin);
        rlBigLogo.addItemDecoration(new GridSpacingItemDecoration
                (listitem.getGoodsList().size(), XhrCommonUtils.dp2px(getActivity(), 6), true));
        rlBigLogo.setAdapter(bigLogoApt);
        bigLogoApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), listitem.getGoodsList().get(position).getId(), -1);
            }
        });
        bigLogoApt.setNewData(listitem.getGoodsList());
        tv_big_logo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GlobalSearchListActivity.jumpToSearchListActivity(getActivity(), null, listitem.getLabelKey(), 0);
            }
        });
    }

    private BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Replaces the list items with label 3's goods. tv_boutique lives in the header from
     * initNewGoods, so that method must have run first.
     */
    private void initWaterFalls(final XhrHomePageBean.GoodLabelListBean listitem) {
        baseQuickAdapter.setNewData(listitem.getGoodsList());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), listitem.getGoodsList().get(position).getId(), -1);
            }
        });
        tv_boutique.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GlobalSearchListActivity.jumpToSearchListActivity(getActivity(), null, listitem.getLabelKey(), 0);
            }
        });
    }


    /**
     * The scan icon asks for camera permission first; the drawer icon finishes the host activity
     * only when it is a GlobalMainActivity.
     */
    @SingleClick(1000)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sao:// scan
                needCameraPermission();
                break;
            case R.id.iv_show_drawlayout:
                if (getActivity() instanceof GlobalMainActivity) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * The scan screen opens only after the camera request reports granted; a refusal shows a short
     * toast.
     */
    private void needCameraPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(new Intent(getActivity(), ScanActivity.class));
                    } else {
                        XhrToastUtil.showTextToastShort(getActivity(), "\u76f8\u673a\u6743\u9650\u88ab\u62d2\u7edd");
                    }
                });
    }


    private List<DrawerListBean> drawList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both destroy callbacks stop the timer; after the first call the fields are null and the
        // second call does nothing.
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is nulled to make initBanner
     * create a new one.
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
     * Static, so every instance shares it until it is replaced; it receives the select button's
     * view when that button is tapped.
     */
    public static ICallBackListener listener;

    public static void setCallBackListener(ICallBackListener l) {
        listener = l;
    }

    /**
     * Callback for the select tap, given the tapped view.
     */
    public interface ICallBackListener {
        void onItemClick(View v);
    }
}
