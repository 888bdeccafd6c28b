/*
 * Shows the user's points and daily sign-in screen. initData registers with RxBus, shows the
 * loading dialog and asks the presenter for point data. The presenter's replies arrive in
 * handleMessage. For what 0 it fills the balance, seven day slots, weekday labels, an
 * auto-scrolling banner and one tab per goods entry. For what 1 it marks today as signed and adds
 * the awarded points to the shown balance. The first goods entry, and later each selected tab's
 * entry, is posted on the "point" RxBus tag. myPointBean is the shared state: sign-in clicks are
 * ignored until it is set, and onTabSelect reads it.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.IndexInfoBean;
import com.rensalor.xhr.mvp.entity.MyPointBean;
import com.rensalor.xhr.mvp.entity.MySignInBean;
import com.rensalor.xhr.mvp.presenter.MyIntegralPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerAdapter;
import com.rensalor.xhr.mvp.ui.dialog.MarkSuccessDialog;
import com.rensalor.xhr.mvp.ui.fragment.IntegralDetailFragment;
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

/**
 * 我的积分：签到与积分商品
 */
public class MyIntegralActivity extends BaseActivity <MyIntegralPresenter> implements IView, OnTabSelectListener {


    TextView point;//积分
    TextView day;//签到天数

    /**
     * Shows the cycle text built from getCycleDay(), e.g. cycle 7 gives "连续签到7日后有惊喜哦".
     */
    TextView lx_day;
    /**
     * Containers for the seven day slots; only day1_layout is restyled, and only when the user has
     * signed in.
     */
    RelativeLayout day1_layout;
    RelativeLayout day2_layout;
    RelativeLayout day3_layout;
    RelativeLayout day4_layout;
    RelativeLayout day5_layout;
    RelativeLayout day6_layout;
    RelativeLayout day7_layout;
    /**
     * Each shows one day's point value as "+n", or an empty gift icon when that value equals
     * getLibao().
     */
    TextView day1;
    TextView day2;
    TextView day3;
    TextView day4;
    TextView day5;
    TextView day6;
    TextView day7;

    /**
     * Labels under the seven slots, filled in order from getWeek().
     */
    TextView tv_day1;
    TextView tv_day2;
    TextView tv_day3;
    TextView tv_day4;
    TextView tv_day5;
    TextView tv_day6;
    TextView tv_day7;
    /**
     * Sign-in button; it is disabled, greyed and relabelled once the user is signed in, either
     * from loaded data or after a successful sign-in.
     */
    TextView tv_mark;

    /**
     * Goods pager; its height is reset to the selected page's measured height on each page change.
     */
    CustomViewsPager viewPager;
    SlidingTabLayout sl_message;
    ViewPager vpAd;
    ImageCountView splashIndicator;

    private BannerAdapter bannerApt;
    /**
     * Banner page index; it starts at bannerList.size()*100, each timer tick adds one, and the
     * indicator shows it modulo the banner count.
     */
    private int currentIndex;
    /**
     * One timer for the banner; onDestroy cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    /**
     * Created at most once, by initBanner, thanks to its null check.
     */
    private TimerTask task;
    private List<IndexInfoBean.BannerListBean> bannerList = new ArrayList<IndexInfoBean.BannerListBean>();

    /**
     * mFragments and mTitles are parallel: entry i of each comes from goods entry i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Stays null until a what 0 reply arrives; onViewClicked uses this to ignore sign-in taps
     * before data has loaded.
     */
    private MyPointBean myPointBean=null;
    private int type;
    /**
     * Starts the screen from the caller, putting type under the "type" extra.
     */
    public static void jumpToMyIntegralActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, MyIntegralActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Registers with RxBus before requesting data; onDestroy unregisters. The loading dialog shown
     * here is closed by hideLoading at the top of handleMessage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        RxBus.get().register(this);
        XhrCommonUtils.setStatusBarMode(this, 5);
        showLoading();
        loadData();
    }

    /**
     * handleMessage's case 0 treats its reply object as a MyPointBean.
     */
    private void loadData() {
        mPresenter.myPoint(Message.obtain(this, "msg"));
    }

    /**
     * Copies each adv entry's image url, redirect url and value into a BannerListBean, then wires
     * the banner pager and indicator. It is only called when getAdv() is non-empty, so the modulo
     * in onPageSelected never divides by zero.
     */
    private void initBanner() {
        for (int i=0; i < myPointBean.getAdv().size(); i++) {
            Log.e("Banner",myPointBean.getAdv().get(i).getImgUrl());
            IndexInfoBean.BannerListBean bannerListBean=new IndexInfoBean.BannerListBean();
            bannerListBean.setBanner_url(myPointBean.getAdv().get(i).getImgUrl());
            bannerListBean.setRedirectUrl(myPointBean.getAdv().get(i).getRedirectUrl());
            bannerListBean.setValue(myPointBean.getAdv().get(i).getValue());
            bannerList.add(bannerListBean);
        }
        splashIndicator.setCountNum(bannerList.size());
        bannerApt = new BannerAdapter(this, bannerList);
        vpAd.setAdapter(bannerApt);
        // Starts far from zero so the user can also swipe backwards. With 3 banners it starts at
        // 300, and 300 % 3 = 0, which matches the first dot selected below.
        currentIndex = bannerList.size()*100;
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);//默认设置首页被选中
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Maps the pager position to a dot; e.g. position 301 with 3 banners selects dot
                // 1.
                splashIndicator.setSelectOrder(currentIndex%bannerList.size());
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
                            currentIndex = currentIndex + 1;
                            // Skips the page change once vpAd has been cleared, e.g. by unbinding.
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            timer.schedule(task, 5000, 5000);//五秒后开始图片轮播,每五秒滚动一次

        }
    }

    @Override
    public MyIntegralPresenter obtainPresenter() {
        return new MyIntegralPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Closes the loading dialog for every reply, then branches on what: 0 carries a MyPointBean, 1
     * a MySignInBean.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        hideLoading();
        switch (message.what) {
            case 0:
                myPointBean=(MyPointBean)message.obj;
                point.setText(myPointBean.getPoint()+"");
                day.setText(myPointBean.getDay()+"");
                lx_day.setText("连续签到"+myPointBean.getCycleDay()+"日后有惊喜哦");
                // The slot code reads indices 0 to 6, so whenever everyDayPoint is non-empty it
                // needs at least seven entries.
                if (myPointBean.getEveryDayPoint()!=null&&myPointBean.getEveryDayPoint().size()>0){
                    day1.setBackgroundResource(myPointBean.getEveryDayPoint().get(0).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day2.setBackgroundResource(myPointBean.getEveryDayPoint().get(1).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day3.setBackgroundResource(myPointBean.getEveryDayPoint().get(2).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day4.setBackgroundResource(myPointBean.getEveryDayPoint().get(3).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day5.setBackgroundResource(myPointBean.getEveryDayPoint().get(4).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day6.setBackgroundResource(myPointBean.getEveryDayPoint().get(5).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day7.setBackgroundResource(myPointBean.getEveryDayPoint().get(6).equals(myPointBean.getLibao())?R.drawable.ic_mark_gift:R.drawable.shape_gray_cricle);
                    day1.setText(myPointBean.getEveryDayPoint().get(0).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(0)));
                    day2.setText(myPointBean.getEveryDayPoint().get(1).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(1)));
                    day3.setText(myPointBean.getEveryDayPoint().get(2).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(2)));
                    day4.setText(myPointBean.getEveryDayPoint().get(3).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(3)));
                    day5.setText(myPointBean.getEveryDayPoint().get(4).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(4)));
                    day6.setText(myPointBean.getEveryDayPoint().get(5).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(5)));
                    day7.setText(myPointBean.getEveryDayPoint().get(6).equals(myPointBean.getLibao())?"":("+"+myPointBean.getEveryDayPoint().get(6)));
                }
                // isSign 1 applies the same signed-in styling that case 1 applies after a sign-in:
                // a red first slot with white text and a disabled button.
                if (myPointBean.getIsSign()==1){
                    day1_layout.setBackgroundResource(R.drawable.shape_red_circle_line);
                    day1.setBackgroundResource(R.drawable.shape_red_cricle);
                    day1.setTextColor(Color.parseColor("#ffffff"));
                    tv_mark.setEnabled(false);
                    tv_mark.setBackgroundResource(R.drawable.select_shape_btn_grey);
                    tv_mark.setText("已签到");
                }
                // Like everyDayPoint, getWeek() needs at least seven entries whenever it is
                // non-empty.
                if (myPointBean.getWeek()!=null&&myPointBean.getWeek().size()>0){
                    tv_day1.setText(myPointBean.getWeek().get(0));
                    tv_day2.setText(myPointBean.getWeek().get(1));
                    tv_day3.setText(myPointBean.getWeek().get(2));
                    tv_day4.setText(myPointBean.getWeek().get(3));
                    tv_day5.setText(myPointBean.getWeek().get(4));
                    tv_day6.setText(myPointBean.getWeek().get(5));
                    tv_day7.setText(myPointBean.getWeek().get(6));
                }
                if (myPointBean.getAdv()!=null&&myPointBean.getAdv().size()>0){
                    initBanner();
                }
                // Builds one fragment per goods entry, passing its index to newInstance, and takes
                // the tab titles from the entry names.
                if (myPointBean.getGoods()!=null&&myPointBean.getGoods().size()>0){
                    for(int i=0;i<myPointBean.getGoods().size();i++){
                        mFragments.add(IntegralDetailFragment.newInstance(i));
                        mTitles.add(myPointBean.getGoods().get(i).getName());//根据实际情况更该吧
                    }
                    sl_message.setViewPager(viewPager, mTitles.toArray(new String[mTitles.size()]), this,mFragments);

                    sl_message.setOnTabSelectListener(this);

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            viewPager.setCurrentItem(position);
                            // Resizes the pager to the measured height of the selected page's
                            // view. The cast requires the pager's parent to be a
                            // LinearLayout.
                            int measuredHeight = mFragments.get(position).getView().getMeasuredHeight();
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewPager.getLayoutParams();
                            layoutParams.height = measuredHeight;
                            viewPager.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Posts the first goods entry, with type 0, so the first tab gets its data
                    // without a tab-select event.
                    myPointBean.getGoods().get(0).setType(0);
                    RxBus.get().post("point",myPointBean.getGoods().get(0));
                }

                break;
            case 1:
                MySignInBean mySignInBean=(MySignInBean)message.obj;
                tv_mark.setEnabled(false);
                tv_mark.setBackgroundResource(R.drawable.select_shape_btn_grey);
                tv_mark.setText("已签到");
                day1_layout.setBackgroundResource(R.drawable.shape_red_circle_line);
                day1.setBackgroundResource(R.drawable.shape_red_cricle);
                day1.setTextColor(Color.parseColor("#ffffff"));
                // The award is getPointOrdinary() when getLastTime() is 0, otherwise
                // getGivePoint(). For example, a shown balance of 120 plus a givePoint of 10
                // displays 130.
                int pingxuan=0;
                if (mySignInBean.getLastTime()==0){
                    pingxuan=mySignInBean.getPointOrdinary();
                }else {
                    pingxuan=mySignInBean.getGivePoint();
                }
                // Parses the balance back from the TextView, so its text must still be the plain
                // integer set in case 0.
                int qdjfCount=Integer.parseInt(point.getText().toString());
                point.setText((qdjfCount+pingxuan)+"");
                // This local point hides the TextView field for the rest of the case; it holds the
                // same award as pingxuan, as text for the dialog.
                String point=(mySignInBean.getLastTime()==0?mySignInBean.getPointOrdinary():mySignInBean.getGivePoint())+"";
                MarkSuccessDialog successDialog = new MarkSuccessDialog(this,point);
                successDialog.show();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the binding class once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_integral;
    }



    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_right_click:
                IntegralShopActivity.jumpToIntegralShopActivity(this,5);
                break;
            case R.id.detailed:
                IntegralSubsidiaryActivity.jumpToIntegralSubsidiaryActivity(this);
                break;
            // Does nothing before point data has loaded; handleMessage treats what 1 as the
            // sign-in result.
            case R.id.tv_mark:
                if (myPointBean==null){
                    return;
                }
                showLoading();
                mPresenter.signIn(Message.obtain(this, "msg"));

                break;
        }
    }

    /**
     * Cancels the timer before dropping the lists so no pending tick moves the banner after
     * teardown; Timer.cancel also discards its scheduled task.
     */
    @Override
    protected void onDestroy() {
        bannerApt = null;
        vpAd.setAdapter(null);
        timer.cancel();
        timer = null;
        if (task != null) {
            task.cancel();
            task = null;
        }
        bannerList.clear();
        bannerList = null;
        mFragments.clear();
        mFragments = null;
        mTitles.clear();
        mTitles = null;
        myPointBean=null;
        super.onDestroy();
        RxBus.get().unregister(this);

    }

    /**
     * Tags the selected goods entry with its tab index as type and posts it on "point".
     * myPointBean is set here because tabs only exist after a case 0 reply.
     */
    @Override
    public void onTabSelect(int position) {
        myPointBean.getGoods().get(position).setType(position);
        RxBus.get().post("point",myPointBean.getGoods().get(position));
    }

    @Override
    public void onTabReselect(int position) {

    }

}
