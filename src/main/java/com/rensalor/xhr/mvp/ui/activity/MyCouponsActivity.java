/*
 * Shows coupons in three tabs (unused, used and expired), each a CouponsUnusedFragment built with
 * its tab index 0 to 2. initData fills mFragments, sets a pager adapter that takes its titles from
 * mTitles, and links the tab strip to the pager.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MyCouponsPresenter;
import com.rensalor.xhr.mvp.ui.fragment.CouponsUnusedFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的优惠券: three tabs, each a CouponsUnusedFragment whose state is its tab position.
 */
public class MyCouponsActivity extends BaseActivity<MyCouponsPresenter> implements IView {
    /**
     * None of these is assigned in this class, but initData dereferences vp and slidingTabLayout,
     * so both must be set before it runs.
     */
    LinearLayout llBack;
    SlidingTabLayout slidingTabLayout;
    CustomViewPager vp;
    /**
     * In the order of the fragments added in initData.
     */
    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void jumpToMyCouponsActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyCouponsActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_coupons;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Index 0 goes with 未使用 (unused), 1 with 已使用 (used) and 2 with 已过期 (expired), matching the
        // title order.
        mFragments.add(CouponsUnusedFragment.newInstance(0));
        mFragments.add(CouponsUnusedFragment.newInstance(1));
        mFragments.add(CouponsUnusedFragment.newInstance(2));
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With three pages and a limit of three, every tab stays within range, so all three
        // fragments load as soon as the screen opens.
        vp.setOffscreenPageLimit(mFragments.size());
        slidingTabLayout.setViewPager(vp);
    }

    @Override
    public MyCouponsPresenter obtainPresenter() {
        return new MyCouponsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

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
            // position runs from 0 to getCount() - 1, so mTitles needs at least three entries,
            // which it has.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Doing nothing here, instead of calling super, keeps each fragment attached whatever the
         * offscreen limit is.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept, never destroyed
        }
    }
}
