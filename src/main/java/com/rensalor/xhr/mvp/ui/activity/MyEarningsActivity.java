/*
 * Shows the signed-in user's earnings for one month and for one of up to two earning types, chosen
 * with tabs and a year-month picker. Each tab change or picked month resets the income line, shows
 * the loading dialog and asks the presenter for data using the current type and the month label.
 * handleMessage then fills the summary text views, totals the entry amounts and posts the bean on
 * RxBus under "profit". The type field and the dates label are the shared state that every request
 * reads. RxBus registration in initData is paired with unregistration in onDestroy.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.moneyDetailAppBean;
import com.rensalor.xhr.mvp.presenter.MyEarningsPresenter;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.mvp.ui.fragment.EarningListFragmentFragment;
import com.rensalor.xhr.utils.DateTimeHelper;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.WrapContentHeightViewPager;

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
 * @ClassName: MyEarningsActivity
 * @Description: 我的收益、收支
 */
public class MyEarningsActivity extends BaseActivity<MyEarningsPresenter> implements IView, OnTabSelectListener {
    SlidingTabLayout slidingTabLayout;
    WrapContentHeightViewPager viewPager;
    /**
     * Indexed by pager position; the second title is used only when a second fragment exists.
     */
    private final String[] mTitles = {
            "直推奖收益"
            , "代言品收益"
    };

    TextView yuji;
    TextView ljsy;
    TextView ljdz;
    TextView dates;
    TextView money;

    private TimePickerView mStartDatePickerView;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Request type sent to the presenter: 1 for the first tab, 3 for the second. It starts at 1 to
     * match page 0.
     */
    private int type = 1;
    private String date = "";

    public static void jumpToMyEarningsActivity(Activity activity) {
        Intent intent = new Intent(activity, MyEarningsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RxBus.get().register(this);
        XhrCommonUtils.setStatusBarMode(this,5);

        mFragments = new ArrayList<>();
        // This local hides the field. It holds the user's type from the login info, and only type
        // 2 gets the second tab.
        int type = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType();

        Log.e("type", type + "");
        mFragments.add(EarningListFragmentFragment.newInstance(1));
        if (type == 2) {
            mFragments.add(EarningListFragmentFragment.newInstance(3));
        }

        mAdapter =new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setOnTabSelectListener(this);
        // Pager swipes go through onTabSelect just like tab clicks, so both ways of switching
        // reload the data.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelect(position);
            }
        });
        viewPager.setCurrentItem(0);

        initStartTimePicker();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Moves to the first day of the previous month. Calendar is lenient by default, so in
        // January a month of -1 rolls back to December of the previous year.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) - 1, 1);
        Date date = cal.getTime();
        // This yyyy年MM月 label is also the month parameter that loadData sends.
        dates.setText(new SimpleDateFormat("yyyy年MM月", Locale.US).format(date));

        showLoading();
        loadData();
    }

    @Override
    public void onTabSelect(int position) {
        Log.e("onTabSelect", "" + position);
        // Positions 0 and 1 map to types 1 and 3; any other position leaves type as it is. If a
        // tab click and the page change it causes both call this, the second call finds type
        // unchanged and returns without sending a second request.
        int oldType = type;
        if (position == 0) {
            type = 1;
        } else if (position == 1) {
            type = 3;
        }
        if (type == oldType) {
            return;
        }
        showLoading();
        // Clears the previous total, because handleMessage rewrites it only when the new list is
        // non-empty.
        money.setText("收入￥0.0");
        loadData();
    }

    @Override
    public void onTabReselect(int position) {
        Log.e("onTabReselect", "" + position);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_earnings;
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_right_click:
                showLoading();
                earnings_drawback();
                break;
            case R.id.dates:
                mStartDatePickerView.show();
                break;
            case R.id.ll_sweet_soup:
                startActivity(new Intent(this, MyBillActivity.class));
                break;
        }
    }

    /**
     * Converts the label to yyyy-MM by turning 年 into - and dropping 月, so "yyyy年MM月" becomes
     * "yyyy-MM". It sends that with the current type.
     */
    private void loadData() {
        //moneyDetailApp
        mPresenter.moneyDetailApp(Message.obtain(this, "msg"),
                type, dates.getText().toString().replace("年","-").replace("月","")
        );
    }

    private void earnings_drawback() {
        mPresenter.earnings_drawback(Message.obtain(this, "msg"));
    }

    /**
     * Builds a picker that shows only year and month, limited to the range from 1970-01-01 up to
     * now. If that parse throws, startDate keeps the current time.
     */
    private void initStartTimePicker() {
        Calendar currentDate = Calendar.getInstance();
        // 开始时间
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 结束时间
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked month resets the income line and rewrites the label in the same
                // yyyy年MM月 form that loadData parses. It then reloads for the current type.
                showLoading();
                money.setText("收入￥0.0");
                dates.setText(new SimpleDateFormat("yyyy年MM月", Locale.US).format(date));
                loadData();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("时间选择")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.third_title_content))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.main_text_content))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.main_bg_line))
                .setRangDate(startDate, endDate)
                .setDate(currentDate)
                .build();
    }

    /**
     * Serves the fragments built in initData. getCount follows mFragments, so the pager has one or
     * two pages depending on the user's type.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public MyEarningsPresenter obtainPresenter() {
        return new MyEarningsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Every reply closes the loading dialog first, whichever request opened it.
        hideLoading();
        switch (msg.what) {
            case 0:

                // A what of 0 carries a moneyDetailAppBean; its three summary values are shown
                // through string concatenation.
                moneyDetailAppBean moneyDetailAppBean = (moneyDetailAppBean) msg.obj;
                yuji.setText(moneyDetailAppBean.getYuji() + "");
                ljsy.setText(moneyDetailAppBean.getLjsy() + "");
                ljdz.setText(moneyDetailAppBean.getLjdz() + "");

                if (moneyDetailAppBean.getDataList().size() != 0) {
                    // Sums the entry amounts as a float, so amounts of 1.5 and 2.25 give
                    // "收入￥3.75". An empty list leaves the income line as it was.
                    float totalPayment = 0;
                    for (int i = 0; i < moneyDetailAppBean.getDataList().size(); i++) {
                        totalPayment += moneyDetailAppBean.getDataList().get(i).getMoney();
                    }
                    money.setText("收入￥" + totalPayment);
                }

                // Stamps the bean with the type that is current when this reply is handled, then
                // posts it to RxBus subscribers of the "profit" tag.
                moneyDetailAppBean.setType(type);
                RxBus.get().post("profit",moneyDetailAppBean);
                break;
            case 1:
                hideLoading();
                // A what of 1 carries a PromoteNotesBean, whose HTML is shown in a dialog titled
                // 收益说明.
                PromoteNotesBean s = (PromoteNotesBean) msg.obj;
                PromotionNotesDialog promotionNotesDialog = new PromotionNotesDialog(this, s.getHtml(), "收益说明");
                promotionNotesDialog.show();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so this activity stops receiving bus events.
        RxBus.get().unregister(this);
    }
}
