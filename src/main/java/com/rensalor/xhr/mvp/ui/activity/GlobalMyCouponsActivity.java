/*
 * Shows the user's coupons as three swipeable tabs. Each tab is a GlobalCouponsUnusedFragment
 * created with index 0, 1 or 2 and titled by the matching entry of mTitles. initData builds the
 * fragment list, attaches MyPagerAdapter to the pager found in the decor view, and links the tab
 * strip to that pager. The adapter reads mFragments and mTitles at the same position, so both must
 * keep the same length and order. A presenter is created, but handleMessage changes nothing on
 * screen.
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

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MyCouponsPresenter;
import com.rensalor.xhr.mvp.ui.fragment.GlobalCouponsUnusedFragment;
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

public class GlobalMyCouponsActivity extends BaseActivity<MyCouponsPresenter> implements IView {
    SlidingTabLayout slidingTabLayout;
    CustomViewPager vp;
    /**
     * Tab labels, matched by position to the fragment indices passed in initData.
     */
    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    LinearLayout llBack;
    private MyPagerAdapter mAdapter;
    /**
     * Filled once in initData; the pager's page count is its size.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public void showLoading() {

    }
    public static MyFragment newInstance() {
        return new MyFragment();
    }
    public static void jumpToMyCouponsActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, GlobalMyCouponsActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Indices 0, 1 and 2 pair by position with the titles 未使用, 已使用 and 已过期.
        mFragments.add(GlobalCouponsUnusedFragment.newInstance(0));
        mFragments.add(GlobalCouponsUnusedFragment.newInstance(1));
        mFragments.add(GlobalCouponsUnusedFragment.newInstance(2));

        View view = getWindow().getDecorView();
        // Looked up again by id from the decor view, replacing whatever the binding assigned to
        // vp.
        vp = ViewFindUtils.find(view, R.id.vp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of 4 is above the three pages, so every page stays attached once created.
        // Together with the empty destroyItem, no page is torn down while swiping.
        vp.setOffscreenPageLimit(4);
        // This local shadows the slidingTabLayout field. The strip wired here is the one found by
        // id, and it takes its tab labels from getPageTitle.
        SlidingTabLayout slidingTabLayout = ViewFindUtils.find(view, R.id.slidingTabLayout);
        slidingTabLayout.setViewPager(vp);
    }

    @Override
    public MyCouponsPresenter obtainPresenter() {
        return new MyCouponsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is matched, and it does nothing, so every message is accepted without
        // effect.
        switch (message.what) {
            case 0:

                break;


        }

    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //绑定到butterknife
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_coupons_global; //将layout的id提交给框架,用于显示
    }

    public void onViewClicked() {
        finish();
    }


    /**
     * Pages over the fixed mFragments list, with titles from mTitles.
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
            // mTitles needs an entry for every fragment; a fourth fragment without a fourth title
            // would make this throw for position 3.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept, never destroyed
        }
    }
}
