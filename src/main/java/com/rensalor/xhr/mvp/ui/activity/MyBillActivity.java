/*
 * Hosts two fragment tabs in a ViewPager under a SlidingTabLayout, with titles from mTitles and
 * pages from mFragments, both filled in initData. The pager and tab strip are assigned by
 * MyBillActivity_ViewBinding, whose back-button handler calls onViewClicked to finish the screen.
 * The presenter is created, but handleMessage acts on no reply.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MyBillPresenter;
import com.rensalor.xhr.mvp.ui.fragment.BillCashListFragment;
import com.rensalor.xhr.mvp.ui.fragment.BillTangyuanListFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的账单: the monthly earnings bills and the monthly 汤圆 bills, one tab each. The lists load
 * themselves through their fragments; MyEarningsActivity starts this screen with no extras.
 */
public class MyBillActivity extends BaseActivity<MyBillPresenter> implements IView {

    /**
     * Assigned by MyBillActivity_ViewBinding; initData dereferences both, so the binding must run
     * before it.
     */
    SlidingTabLayout slidingTabLayout;
    ViewPager vp;

    /**
     * getPageTitle indexes this array by page position, so it needs at least as many entries as
     * mFragments has pages.
     */
    private String[] mTitles = {"收益账单", "汤圆账单"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Fragment order must match mTitles.
        mFragments.add(BillCashListFragment.newInstance());
        mFragments.add(BillTangyuanListFragment.newInstance());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With a limit of 2 and only two pages, the other tab is always within range, so both
        // fragments are created at start and kept while the user switches tabs.
        vp.setOffscreenPageLimit(mFragments.size());
        slidingTabLayout.setViewPager(vp);
    }

    @Override
    public MyBillPresenter obtainPresenter() {
        return new MyBillPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only rejects null; no message code is handled here.
        Preconditions.checkNotNull(message);
    }

    /**
     * Reached through the back button that MyBillActivity_ViewBinding wires to this method.
     */
    public void onViewClicked() {
        finish();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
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
}
