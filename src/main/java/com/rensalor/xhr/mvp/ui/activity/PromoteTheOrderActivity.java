/*
 * Lists promotion orders in four tabs (all, to be settled, settled, expired), each an
 * OrderToBeSettledFragment. A year and month can be picked, and the screen shows earnings received
 * on the RxBus tag "shouyi". The current filter is posted on the RxBus tag "PromoteTheOrder" as
 * "<type>@<yyyy-MM>". The type is the page index minus one, and the month comes from the tvTime
 * label. type is shared state: onPageSelected and onTabSelect write it, and setData reads it. The
 * filter is posted one second after start, after a month is picked, and when a swipe comes to rest
 * on a page whose type differs from the last one sent. When no promotion notes are stored locally,
 * the notes are fetched and shown in a dialog.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PromoteOrderNotesBean;
import com.rensalor.xhr.mvp.presenter.PromoteTheOrderPresenter;
import com.rensalor.xhr.mvp.ui.dialog.PromotionOrderNotesDialog;
import com.rensalor.xhr.mvp.ui.fragment.OrderToBeSettledFragment;
import com.rensalor.xhr.utils.DateTimeHelper;
import com.rensalor.xhr.utils.SharedPreferenceUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 推广订单
 */
public class PromoteTheOrderActivity extends BaseActivity<PromoteTheOrderPresenter> implements IView, OnTabSelectListener, ViewPager.OnPageChangeListener {


    LinearLayout llLeftClick;
    TextView llRightClick;
    TextView tvTime;
    TextView tvProfits;
    SlidingTabLayout slidingTabLayout;
    CustomViewPager viewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Built in initStartTimePicker and shown when tv_time is tapped.
     */
    private TimePickerView mStartDatePickerView = null;

    /**
     * Same order as mFragments, and getPageTitle indexes it by page position.
     */
    private final String[] mTitles = {"全部", "待结算", "已结算", "已失效"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The status code of the current page, equal to position minus one, so pages 0 to 3 map to -1
     * to 2; 0 matches the default page 1.
     */
    private int type = 0;
    /**
     * The type last posted from onPageScrollStateChanged; it starts at 0, so coming to rest on the
     * default page does not post again.
     */
    private int select = 0;
    /**
     * Created with the activity, so it uses the looper of the thread that constructs it, and
     * posted runnables run there.
     */
    private Handler handler = new Handler();

    public static void jumpPromoteTheOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PromoteTheOrderActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promote_the_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before anything else so the "shouyi" subscriber can receive events; onDestroy
        // unregisters it.
        RxBus.get().register(this);
        XhrCommonUtils.setStatusBarMode(this, 1);

        loadData();

        // Each argument equals its page position minus one, the same mapping used for type.
        mFragments.add(OrderToBeSettledFragment.newInstance(-1));
        mFragments.add(OrderToBeSettledFragment.newInstance(0));
        mFragments.add(OrderToBeSettledFragment.newInstance(1));
        mFragments.add(OrderToBeSettledFragment.newInstance(2));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        // The tab titles come from the adapter's getPageTitle.
        slidingTabLayout.setViewPager(viewPager);

        slidingTabLayout.setOnTabSelectListener(this);//设置 Tab 选择监听.

        slidingTabLayout.setIndicatorWidthEqualTitle(true);

        //默认显示"待结算"
        viewPager.setCurrentItem(1);
        // Page 1 matches the initial type of 0.
        slidingTabLayout.setCurrentTab(1);

        initStartTimePicker();

        // The label uses the pattern yyyy年MM月 with Locale.US digits; setData converts it to
        // yyyy-MM.
        tvTime.setText(new SimpleDateFormat("yyyy年MM月", Locale.US).format(new Date()));

        // Runs one second later and reads type at that moment, so a page change within that second
        // is reflected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setData(type);
            }
        }, 1000);
    }

    /**
     * 本地没有推广订单说明时，向服务器请求
     */
    private void loadData() {
        //取本地存的数据
        String promotionNotes = SharedPreferenceUtil.getPromotionNotes();
        // isEmpty treats both null and "" as missing; the presenter's result arrives in
        // handleMessage as what 0 and opens the notes dialog.
        if(TextUtils.isEmpty(promotionNotes)){
            mPresenter.promotional_order_notes(Message.obtain(this, "msg"));
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initStartTimePicker() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and startDate keeps the current
            // time, so the range starts now.
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //截止时间
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                showLoading();
                tvTime.setText(new SimpleDateFormat("yyyy年MM月", Locale.US).format(date));
               // The picker shows only year and month, so only those parts of date reach the
               // label, and the filter for the current tab is posted again.
               setData(type);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("时间选择")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.third_title_content))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.main_text_content))
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.main_bg_line))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(Calendar.getInstance()) // 当前系统时间
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public PromoteTheOrderPresenter obtainPresenter() {
        return new PromoteTheOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * MyPagerAdapter 适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Four pages, because initData adds four fragments.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is assumed to be within mTitles, which has the same size as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用 super，防止销毁 item
        }
    }

    @Override
    public void onPageSelected(int position) {
        // For example, position 2 (settled) gives type 1.
        type = position - 1;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("state", "" + state);
        // State 0 is the idle state. A post happens only if the type changed since the last idle
        // post; for example, a swipe from page 1 to page 2 posts "1@yyyy-MM" and sets select to 1.
        if (state == 0) {
            if (select != type) {
                setData(type);
                select = type;
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Same position-to-type mapping as onPageSelected; nothing is posted here.
        type = position - 1;
    }

    @Override
    public void onTabReselect(int position) {
        Log.e("onTabReselect", "" + position);
    }


    private void setData(int type) {
        // Reads the label at the time of the post; for example, type -1 with label yyyy年MM月 posts
        // "-1@yyyy-MM".
        RxBus.get().post("PromoteTheOrder", type + "@" + tvTime.getText().toString().replace("年", "-").replace("月", ""));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                PromoteOrderNotesBean promoteOrderNotesBean = (PromoteOrderNotesBean) message.obj;
                // The notes HTML is shown in a dialog titled with the notes heading.
                PromotionOrderNotesDialog promotionOrderNotesDialog = new PromotionOrderNotesDialog(this, promoteOrderNotesBean.getHtml(), "推广订单说明");
                promotionOrderNotesDialog.show();
                break;
                default:
                    break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Called by the view binding for the three clickable views and dispatched on the view
            // id.
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                //我的收益
                MyEarningsActivity.jumpToMyEarningsActivity(this);
                break;
            case R.id.tv_time:
                // Available because initData built the picker before any click could arrive.
                mStartDatePickerView.show();
                break;
        }

    }

    /**
     * TRAMPOLINE delivers the event on the posting thread; setText needs that to be the main
     * thread.
     */
    @Subscribe(tags = {
            @Tag("shouyi")
    }, thread = EventThread.TRAMPOLINE)
    public void shouyi(String shouyi) {
        // The received value is shown as given after the expected-earnings prefix.
        tvProfits.setText("预计收益¥"+shouyi);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed post so setData does not run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        mStartDatePickerView = null;
        mFragments.clear();
        mFragments = null;
        mAdapter = null;
        // Detaches the adapter from the pager; the fragments list was already cleared above.
        viewPager.setAdapter(null);
        super.onDestroy();

        RxBus.get().unregister(this);
    }
}
