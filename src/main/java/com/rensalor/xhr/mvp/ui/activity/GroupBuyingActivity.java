/*
 * Shows the user's group-buy orders in four tabs, each backed by a GroupBuyingAllFragment page.
 * initData builds the pages with filters null, "0", "1" and "2", which pair by index with the
 * titles 全部, 进行中, 成功 and 失败. It then attaches a pager adapter and links the SlidingTabLayout to
 * the pager. The adapter reads both arrays by position, so they must keep the same length and
 * order, and pages are never torn down because all four stay off-screen and destroyItem does
 * nothing.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.GroupBuyingPresenter;
import com.rensalor.xhr.mvp.ui.fragment.GroupBuyingAllFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GroupBuyingActivity extends BaseActivity<GroupBuyingPresenter> implements IView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private MyPagerAdapter mAdapter;
    /**
     * Tab titles, matched by index to the pages in mFragments.
     */
    private final String[] mTitles = {
            "全部", "进行中", "成功", "失败"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    public static void jumpGroupBuyingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GroupBuyingActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_buying;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The null filter backs the first page, titled 全部; the next three pass "0", "1" and "2"
        // for the remaining tabs in order.
        mFragments.add(GroupBuyingAllFragment.newInstance(null));
        mFragments.add(GroupBuyingAllFragment.newInstance("0"));
        mFragments.add(GroupBuyingAllFragment.newInstance("1"));
        mFragments.add(GroupBuyingAllFragment.newInstance("2"));
        View rootView = getWindow().getDecorView();
        // Looks up the same view id that the binding already assigned to vp.
        vp = ViewFindUtils.find(rootView, R.id.vp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of 4 with four pages keeps every page alive, so switching tabs does not recreate
        // any of them.
        vp.setOffscreenPageLimit(4);
        ((SlidingTabLayout) ViewFindUtils.find(rootView, R.id.slidingTabLayout)).setViewPager(vp);
    }

    @Override
    public GroupBuyingPresenter obtainPresenter() {
        return new GroupBuyingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Pages come straight from mFragments, so the page count and order are exactly those built in
     * initData.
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
            // Indexes mTitles with the same position as getItem, so a fifth fragment without a
            // fifth title would throw ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive instead of being destroyed
        }
    }
}
