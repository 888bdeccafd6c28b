/*
 * Shows a balance screen built from one presenter reply: a looping image banner plus one tab and
 * fragment page for each goods entry. initData registers on RxBus, hooks the tab bar and content
 * pager, shows a loading dialog and asks MySweetPresenter for data. The reply arrives in
 * handleMessage with what 0, which fills the balance text, builds the banner and creates the tabs.
 * The first and each selected goods entry are posted on RxBus under the "sweet" tag. A Timer moves
 * the banner forward on the UI thread, and onDestroy cancels it and releases the lists before
 * unregistering from RxBus.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.BannerBean;
import com.rensalor.xhr.mvp.entity.IndexInfoBean;
import com.rensalor.xhr.mvp.entity.MySweetBean;
import com.rensalor.xhr.mvp.presenter.MySweetPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerAdapter;
import com.rensalor.xhr.mvp.ui.fragment.SweetDetailFragment;
import com.rensalor.xhr.utils.LoadingDialogUtil;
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

public class MySweetActivity extends BaseActivity<MySweetPresenter> implements IView, OnTabSelectListener {

    /**
     * Created with the activity and cancelled in onDestroy; a cancelled Timer cannot schedule
     * again.
     */
    private Timer timer = new Timer();
    private BannerAdapter bannerApt;
    /**
     * Absolute banner pager position, not an image index; the image shown is currentIndex %
     * bannerList.size().
     */
    private int currentIndex;
    /**
     * Non-null once auto-scroll has started; initBanner checks it so that a second banner load
     * does not schedule a second task.
     */
    private TimerTask task;
    private List<IndexInfoBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * These package-private views are assigned and cleared by MySweetActivity_ViewBinding, created
     * by ButterKnife.bind in onCreate.
     */
    TextView sweet;
    CustomViewsPager viewPager;
    SlidingTabLayout sl_message;
    ViewPager vpAd;
    ImageCountView splashIndicator;
    /**
     * mFragments and mTitles run in parallel: index i holds the page and the tab title for goods
     * entry i.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    private List<String> mTitles=new ArrayList<>();
    /**
     * Set only by handleMessage, so it stays null until the reply arrives; onTabSelect reads it
     * directly.
     */
    private MySweetBean mySweetBean=null;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_tangyuan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RxBus.get().register(this);
        XhrCommonUtils.setStatusBarMode(this,5);
        sl_message.setOnTabSelectListener(this);
        // Resizes the content pager to the measured height of the selected page so that each tab's
        // content fits. If that fragment's view has not been created yet, the height is left as it
        // was.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                View page = mFragments.get(position).getView();
                if (page == null) {
                    return;
                }
                int height = page.getMeasuredHeight();
                // This cast requires the pager's parent to be a LinearLayout; any other parent
                // type throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height=height;
                viewPager.setLayoutParams(layoutParams);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The loading dialog stays up until handleMessage hides it.
        showLoading();
        loadData();
        initViewPager();
    }

    private void loadData() {
        // The Message carries this activity as its target, and the reply comes back through
        // handleMessage.
        mPresenter.mySweet(Message.obtain(this,"msg"));
    }

    public static void jumpToMyTangYuanActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MySweetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.detailed:
                SweetSoupActivity.jumpToSweetSoupActivity(this);
                break;
            case R.id.ll_right_click:
                IntegralShopActivity.jumpToIntegralShopActivity(this,6);
                break;
            case R.id.ll_sweet_soup:
                break;
            case R.id.ll_exchange:
                break;
        }
    }

    private void initViewPager() {
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The dialog is hidden for any reply, including a what value that the switch does not
        // handle.
        hideLoading();
        switch (message.what){
            case 0:
                // what 0 is the data reply, and obj must then be a MySweetBean or the cast throws.
                mySweetBean= (MySweetBean) message.obj;
                // Concatenating with "" converts the balance to a String before it reaches
                // setText.
                sweet.setText(mySweetBean.getSweet()+"");
                if(mySweetBean.getAdv()!=null&&mySweetBean.getAdv().size()>0){
                    initBanner(mySweetBean.getAdv());
                }
                if(mySweetBean.getGoods()!=null&&mySweetBean.getGoods().size()>0){
                    // Each fragment gets its goods index, which equals its tab position because
                    // fragments and titles are appended in the same loop.
                    for(int i=0;i<mySweetBean.getGoods().size();i++){
                        mFragments.add(SweetDetailFragment.newInstance(i));
                        mTitles.add(mySweetBean.getGoods().get(i).getName());
                    }
                    sl_message.setViewPager(viewPager, mTitles.toArray(new String[mTitles.size()]),this,mFragments);
                    // The first entry is posted straight away, so subscribers receive it without
                    // waiting for a tab click.
                    mySweetBean.getGoods().get(0).setType(0);
                    RxBus.get().post("sweet", mySweetBean.getGoods().get(0));
                }
                break;
        }

    }

    @Override
    public void onTabSelect(int position) {
        // The type is set to the tab position before posting. For example, selecting the third tab
        // posts goods entry 2 with type 2.
        mySweetBean.getGoods().get(position).setType(position);
        RxBus.get().post("sweet", mySweetBean.getGoods().get(position));
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 初始化banner
     */
    private void initBanner(List<BannerBean> bannerBeans) {
        // Copies only the image URL of each BannerBean into a BannerListBean for BannerAdapter;
        // bannerList is appended to, not replaced.
        for (int i = 0; i < bannerBeans.size(); i++) {
            IndexInfoBean.BannerListBean bannerListBean = new IndexInfoBean.BannerListBean();
            bannerListBean.setBanner_url(bannerBeans.get(i).getImgUrl());
            bannerList.add(bannerListBean);
        }
        splashIndicator.setCountNum(bannerList.size());
        bannerApt = new BannerAdapter(this, bannerList);
        vpAd.setAdapter(bannerApt);

        // start far from the first page so the banner can loop in both directions
        this.currentIndex = bannerList.size() * 100;
        vpAd.setCurrentItem(this.currentIndex);
        // With 3 images the pager starts at 300, and 300 % 3 = 0, so the indicator starts on the
        // first image.
        splashIndicator.setSelectOrder(0);
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Maps the absolute position back to an image. For example, position 302 with 3
                // images selects index 2; the list is never empty here because initBanner is only
                // called with a non-empty list.
                splashIndicator.setSelectOrder(currentIndex % bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the pager change is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            // vpAd is checked because the binding nulls it on unbind, while a tick
                            // may still be queued.
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // The first advance comes 5000 ms after scheduling, then one every 5000 ms.
            timer.schedule(task, 5000, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        bannerApt = null;
        // The adapter is detached before bannerList is cleared.
        vpAd.setAdapter(null);
        // Cancelling the timer stops any further scheduled advances; the task is then cancelled
        // and dropped as well.
        timer.cancel();
        timer = null;
        if (task != null) {
            task.cancel();
            task = null;
        }
        bannerList.clear();
        bannerList = null;
        mFragments.clear();
        mFragments=null;
        mTitles.clear();
        mTitles=null;
        mySweetBean=null;
        super.onDestroy();
        // Unregistered after super.onDestroy, so RxBus can still deliver to this activity until
        // that call returns.
        RxBus.get().unregister(this);
    }
}
