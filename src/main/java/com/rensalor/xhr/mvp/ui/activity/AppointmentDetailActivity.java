/*
 * Shows a promotion listing for one goods type: a banner, a countdown, brand tabs over a pager of
 * AppointmentFragment pages, and four sort options. initData reads the type from the launching
 * Intent, sets the title and asks the presenter for data. On the first usable response,
 * handleMessage builds the tabs and starts the countdown; on later ones it only hands the goods
 * list to the page at postionsrcoll. Selecting a page posts an EventBrandId that this activity's
 * own subscriber receives, which changes brandId and refetches, and sort clicks refetch with the
 * new type. Timer ticks run off the UI thread and post label updates back to it.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventBrandId;
import com.rensalor.xhr.mvp.entity.PreSaleHomeBean;
import com.rensalor.xhr.mvp.presenter.AppointmentDetailPresenter;
import com.rensalor.xhr.mvp.ui.fragment.AppointmentFragment;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.CustomViewsPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailPresenter> implements IView {

    LinearLayout llBackClick;
    SlidingTabLayout tabCourse;
    RelativeLayout rlCourseMenu;
    CustomViewsPager viewPager;
    AutoScaleWidthImageView ivIcon;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    TextView tvZh;
    TextView tvXl;
    TextView tvUp;
    TextView tvDown;
    TextView tv_active_title;
    TextView tv_number;
    LinearLayout ll_tab;


    /**
     * 商品类型 0秒杀  1拼团  2砍价  3预售
     */
    private int goodType;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced by the brand list of the first usable response; page indexes map to its entries by
     * position.
     */
    private List<PreSaleHomeBean.BrandListBean> brandList = new ArrayList<>();
    /**
     * Seconds left on the countdown, taken from the first response with a delay of at least 1 and
     * decremented by the timer thread.
     */
    private long timeDelay = 0;
    /**
     * Static, so every instance shares it, and it is read when initView picks the layout: 1
     * selects the pin layout and any other value the default one.
     */
    public static int pinType = 0;
    private String brandId = "";
    private int type = 1;//排序 1综合，2销量，3最新，4价格
    /**
     * Index of the page the last brand request was made for; later responses go to the fragment at
     * this index. It starts at 0, so selecting page 0 while it is still 0 does not refetch.
     */
    private int postionsrcoll = 0;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by the first usable response so the tabs, fragments and timer are built only once;
     * onDestroy resets it.
     */
    private boolean isFirst = false;

    private List<String> titleList = new ArrayList<>();


    /**
     * @param goodType 商品类型 0秒杀  1拼团  2砍价  3预售
     */
    public static void jumpToAppointmentDetailActivity(Activity activity, int goodType) {
        Intent intent = new Intent(activity, AppointmentDetailActivity.class);
        intent.putExtra("goodType", goodType);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        if (pinType == 1) {
            return R.layout.activity_appointment_detail_pin;
        } else {
            return R.layout.activity_appointment_detail;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // A missing extra defaults to 0, which the else branch below titles 秒杀.
        goodType = getIntent().getIntExtra("goodType", 0);
        initViewPager();
        if (goodType != 0) {

            // Nonzero values other than 1 to 3 match no case and leave the title as the layout
            // sets it.
            switch (goodType) {
                case 1:
                    tv_active_title.setText("拼团");
                    break;
                case 2:
                    tv_active_title.setText("砍价");
                    break;
                case 3:
                    tv_active_title.setText("预售");
                    break;
            }
        } else {
            tv_active_title.setText("秒杀");

        }
        initColorType(type);
        requestHttpData();
    }

    private void requestHttpData() {
        LoadingDialogUtil.show(this);
        // Sends the goods type, the current brandId (empty for the first tab) and the sort type as
        // strings; the reply reaches handleMessage, and hideLoading closes the dialog shown here.
        mPresenter.preSaleHome(Message.obtain(this, "msg"), goodType + "", brandId, "" + type);
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                XhrLogUtil.d("onPageSelected");
                // Page 0 is the tab that posts an empty id; every other page posts the id of the
                // brand at the same index in brandList.
                if (position != 0) {
                    if (brandList != null && brandList.size() > 0) {
                        EventBus.getDefault().post(new EventBrandId(brandList.get(position).getId() + "", position));
                    }
                } else {
                    EventBus.getDefault().post(new EventBrandId("", 0));
                }
                // The pager is resized to the selected page because pages can differ in height.
                resetViewPagerHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void resetViewPagerHeight(int position) {
        // Returns early when the index is past the fragment list or the fragment has no view yet.
        View view = position < fragmentList.size() ? fragmentList.get(position).getView() : null;
        if (view == null) {
            return;
        }
        // Posting to the page's view defers the measurement until after the pending layout pass,
        // when getMeasuredHeight holds the page's height.
        view.post(new Runnable() {
            @Override
            public void run() {
                //测量view高度
                int height = view.getMeasuredHeight();
                //获取viewpager的高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = height;
                //设置viewpager的高度
                viewPager.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Receives the events posted by the page listener above. For example, moving from page 0 to
     * page 2 sets postionsrcoll to 2 and brandId to brand 2's id, then refetches. An event for the
     * position already stored does nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabType(EventBrandId event) {
        int postionOther = event.getPostion();
        if (postionOther != postionsrcoll) {
            postionsrcoll = postionOther;
            brandId = event.getId();
            requestHttpData();
        }
    }

    @Override
    public AppointmentDetailPresenter obtainPresenter() {
        return new AppointmentDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; other codes are ignored.
        if (message.what == 0) {
            PreSaleHomeBean bean = (PreSaleHomeBean) message.obj;
            if (bean == null) {
                tv_number.setVisibility(View.GONE);
                ll_tab.setVisibility(View.GONE);


            } else {
                if (!TextUtils.isEmpty(bean.getBannerUrl())) {
                    GlideUtils.cornerWithNoBg(this, bean.getBannerUrl(), ivIcon, XhrCommonUtils.dip2px(5));
                }
                // A delay below 1 hides the count and tabs and skips building pages and the timer.
                if (bean.getDelay() < 1) {
                    tv_number.setVisibility(View.GONE);
                    ll_tab.setVisibility(View.GONE);

                } else {
                    // The success count is shown only for goodType 2.
                    if (goodType == 2) {
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(bean.getSuccessNumber() + "人今日成功砍价");

                    }
                    ll_tab.setVisibility(View.VISIBLE);
                    GlideUtils.cornerWithNoBg(this, bean.getBannerUrl(), ivIcon, XhrCommonUtils.dip2px(5));
                    if (!isFirst) {
                        isFirst = true;
                        timeDelay = bean.getDelay();
                        getTimer();
                        brandList = bean.getBrandList();
                        if (bean.getBrandList() != null && bean.getBrandList().size() > 0) {
                            // Builds one fragment per brand. Only the first gets the goods list
                            // now; the others get theirs after their page is selected and the
                            // refetch returns.
                            fragmentList.clear();
                            titleList.clear();
                            for (int i = 0; i < bean.getBrandList().size(); i++) {
                                titleList.add(bean.getBrandList().get(i).getName());
                                //初始化Fragment
                                AppointmentFragment collectionListFragment = new AppointmentFragment();
                                if (i == 0) {
                                    collectionListFragment.setData(bean.getGoodsList(), goodType);
                                }
                                fragmentList.add(collectionListFragment);
                            }
                            viewPager.setOffscreenPageLimit(1);
                            tabCourse.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), this, (ArrayList<Fragment>) fragmentList);
                        }
                        // The 300 ms wait gives the first page time to create its view, since
                        // resetViewPagerHeight does nothing while that view is null.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetViewPagerHeight(0);
                            }
                        }, 300);
                    } else {
                        // Later responses, from brand or sort changes, refresh only the current
                        // page's fragment; an index beyond the list drops the response.
                        if (postionsrcoll < fragmentList.size()) {
                            AppointmentFragment collectionListFragment = (AppointmentFragment) fragmentList.get(postionsrcoll);
                            collectionListFragment.setData(bean.getGoodsList(), goodType);
                        }
                    }
                }
            }
        }
    }


    /**
     * Starts a countdown that ticks once a second from timeDelay, or starts nothing when no time
     * is left. The isFirst guard in handleMessage keeps it from being started twice, which would
     * leave a second Timer running.
     */
    public void getTimer() {
        if (timeDelay <= 0)
            return;

        timer = new Timer();

        timerTask = new TimerTask() {

            @Override
            public void run() {
                timeDelay--;
                // At 0 the task cancels itself and posts one last label update, showing 00:00:00.
                if (timeDelay <= 0) {
                    stopTimer();
                }
                {
                    // The TimerTask runs on the Timer's background thread, so the labels are set
                    // on the UI thread; the null checks cover views cleared before the update
                    // runs.
                    runOnUiThread(new Runnable() { //UI thread

                        @Override
                        public void run() {
                            //长度为2格式化小时，分钟，秒
                            if (tvHour != null) {
                                // Example: timeDelay 3725 gives 3725 / 3600 = 1 hour, 3725 % 3600
                                // / 60 = 2 minutes and 125 % 60 = 5 seconds, shown as 01, 02 and
                                // 05.
                                tvHour.setText(new DecimalFormat("00").format(timeDelay / 3600));
                            }
                            if (tvMinute != null) {
                                tvMinute.setText(new DecimalFormat("00").format(timeDelay % 3600 / 60));
                            }
                            if (tvSecond != null) {
                                tvSecond.setText(new DecimalFormat("00").format(timeDelay % 3600 % 60d));
                            }
                        }
                    });
                }
            }
        };

        // With no initial delay the first tick runs at once and decrements first, so the first
        // value shown is one less than the delay received.
        timer.schedule(timerTask, 0, 1000); // 立即启动任务，每1s执行一次
    }

    /**
     * Synchronized because it runs both on the timer thread when the count reaches 0 and on the UI
     * thread from onDestroy; the null checks make repeated calls harmless.
     */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirst = false;
        // Stopping the timer ends the ticks, so they no longer post label updates after the
        // activity is destroyed.
        stopTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and click listeners that
        // AppointmentDetailActivity_ViewBinding connects.
        ButterKnife.bind(this);
    }

    /**
     * Each sort option stores its type, recolors the labels and refetches with the current brand;
     * the result goes to the page at postionsrcoll.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_zh:
                type = 1;
                initColorType(type);
                requestHttpData();
                break;
            case R.id.tv_xl:
                type = 2;
                initColorType(type);
                requestHttpData();
                break;
            case R.id.tv_up:
                type = 3;
                initColorType(type);
                requestHttpData();
                break;
            case R.id.tv_down:
                type = 4;
                initColorType(type);
                requestHttpData();
                break;
        }
    }

    //1.综合，2.销量，3最新,4价格
    private void initColorType(int type) {
        // The chosen sort label gets the accent color and the other three the default text color;
        // a type outside 1 to 4 leaves the colors as they were.
        switch (type) {
            case 1:
                tvZh.setTextColor(0xfffa3620);
                tvXl.setTextColor(0xff333333);
                tvUp.setTextColor(0xff333333);
                tvDown.setTextColor(0xff333333);
                break;
            case 2:
                tvZh.setTextColor(0xff333333);
                tvXl.setTextColor(0xfffa3620);
                tvUp.setTextColor(0xff333333);
                tvDown.setTextColor(0xff333333);

                break;
            case 3:
                tvZh.setTextColor(0xff333333);
                tvXl.setTextColor(0xff333333);
                tvUp.setTextColor(0xfffa3620);
                tvDown.setTextColor(0xff333333);
                break;
            case 4:
                tvZh.setTextColor(0xff333333);
                tvXl.setTextColor(0xff333333);
                tvUp.setTextColor(0xff333333);
                tvDown.setTextColor(0xfffa3620);
                break;
        }
    }
}
