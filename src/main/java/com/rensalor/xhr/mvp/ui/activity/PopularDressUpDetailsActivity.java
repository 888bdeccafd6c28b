/*
 * Detail screen showing an auto-advancing banner ViewPager with a counter indicator and a
 * horizontal goods list. initData builds ten menu and ten banner entries locally and sends none of
 * them to the presenter. It passes the banners to initBanner and fills the goods list from
 * ImageUtil.imageUrls. The banner starts at page size*100, and onPageSelected maps any page to an
 * indicator slot by modulo. A TimerTask advances the page every 5 seconds on the UI thread and
 * shares currentIndex with the page listener; the timer is cancelled in onDestroy.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.IndexInfoBean;
import com.rensalor.xhr.mvp.presenter.PopularDressUpDetailsPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerAdapter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.ImageCountView;
import com.rensalor.xhr.widget.falls.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PopularDressUpDetailsActivity extends BaseActivity<PopularDressUpDetailsPresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.vp_ad)
    ViewPager vpAd;
    @BindView(R.id.splash_indicator)
    ImageCountView splashIndicator;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    /**
     * Created with the activity and cancelled in onDestroy; once cancelled, a Timer accepts no new
     * tasks.
     */
    private Timer timer = new Timer();
    /**
     * Created once in initBanner; the null check there keeps a repeat call from scheduling a
     * second task.
     */
    private TimerTask task;
    /**
     * The ViewPager page last selected or moved to; both the page listener and the timer's
     * runnable change it on the UI thread.
     */
    private int currentIndex;
    private BannerAdapter bannerApt;
    private BaseQuickAdapter<String, BaseViewHolder> goodsListAdapter;
    /**
     * Backs goodsListAdapter and is filled from ImageUtil.imageUrls in initData.
     */
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;

    /**
     * Passes no extras; the screen builds its data itself.
     */
    public static void jumpToPopularDressUpDetailsActivity(Activity activity) {
        Intent intent = new Intent(activity, PopularDressUpDetailsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_popular_dress_up_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<IndexInfoBean.MenuListBean> menuListBeans = new ArrayList<>();
        List<IndexInfoBean.BannerListBean> bannerListBeans = new ArrayList<>();
        // Each pass adds one menu entry with id i as a string and one banner entry with the same
        // image URL.
        for(int i = 0;i<10;i++){
            IndexInfoBean.MenuListBean menuListBean = new IndexInfoBean.MenuListBean();
            IndexInfoBean.BannerListBean bannerListBean = new IndexInfoBean.BannerListBean();

            menuListBean.setMenu_url("http://img.example/xhr/good_img.png");
            menuListBean.setMenu_id(i+"");
            menuListBeans.add(menuListBean);

            bannerListBean.setBanner_url("http://img.example/xhr/good_img.png");
            bannerListBeans.add(bannerListBean);
        }

        IndexInfoBean indexInfoBean = new IndexInfoBean();
        indexInfoBean.setMenuList(menuListBeans);
        indexInfoBean.setBannerList(bannerListBeans);
        initBanner(indexInfoBean.getBannerList());
        XhrCommonUtils.setStatusBarMode(this, 1);
        // A horizontal list that is not reversed.
        rvGoodList.setLayoutManager(new LinearLayoutManager(PopularDressUpDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        goodsListAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popular_dress_up_list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
            }
        };
        rvGoodList.setAdapter(goodsListAdapter);

        // Copies every URL into list before setNewData hands list to the adapter.
        for (String s : ImageUtil.imageUrls) {
            list.add(s);
        }
        goodsListAdapter.setNewData(list);
    }

    private void initBanner(List<IndexInfoBean.BannerListBean> bannerListBeans) {
        // The indicator shows one slot per banner.
        splashIndicator.setCountNum(bannerListBeans.size());
        bannerApt = new BannerAdapter(this, bannerListBeans, true);
        vpAd.setAdapter(bannerApt);
        // E.g. ten banners give page 1000, and 1000 % 10 = 0 agrees with the indicator set to slot
        // 0 just below.
        currentIndex = bannerListBeans.size() * 100;
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Avoids a division by zero when there are no banners.
                if (bannerListBeans.size() > 0) {
                    splashIndicator.setSelectOrder(currentIndex % bannerListBeans.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (task == null) {

            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the page change is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //创建更新UI的操作
                            currentIndex = currentIndex + 1;
                            // A runnable posted before the timer was cancelled can still run after
                            // the views are cleared, hence the null check.
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });    //每隔5秒把currentIndex的值设置给viewpager
                }
            };
            // First tick after 5000 ms, then every 5000 ms; each tick moves one page forward.
            timer.schedule(task, 5000, 5000);//延迟5秒后执行任务，任务执行次数间隔时间5秒
        }
    }
    @Override
    public PopularDressUpDetailsPresenter obtainPresenter() {
        return new PopularDressUpDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any further ticks from being posted.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Both containers route here, and the handler switches on the clicked view's id.
     */
    @OnClick({R.id.ll_back_click, R.id.ll_right_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_right_click:
                break;
        }
    }

}
