/*
 * Shows three tabs of saved items in a ViewPager under a SlidingTabLayout, with one
 * MyCollectionCommodityFragment per tab, built with type 1, 2 or 3. The pager, tab strip and back
 * button are found with findViewById inside initData, so the class keeps no view fields. The pager
 * adapter never destroys pages, so each fragment keeps its view for the life of the activity.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MyCollectionPresenter;
import com.rensalor.xhr.mvp.ui.fragment.MyCollectionCommodityFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的收藏: one MyCollectionCommodityFragment tab per collection type (1 goods, 2 points goods,
 * 3 tangyuan goods); each tab loads and edits its own list.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements IView {

    /**
     * Positions 0 to 2 map to 商品 (goods), 积分商品 (points goods) and 汤圆商品; getPageTitle indexes this
     * array directly, so it must have an entry for every page in mFragments.
     */
    private final String[] mTitles = {"商品", "积分商品", "汤圆商品"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void jumpMyCollectionActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyCollectionActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The type is the tab position plus one, in the order of mTitles.
        mFragments.add(MyCollectionCommodityFragment.newInstance(1));
        mFragments.add(MyCollectionCommodityFragment.newInstance(2));
        mFragments.add(MyCollectionCommodityFragment.newInstance(3));
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with three pages keeps every tab within range, so all three fragments are
        // created when the screen opens.
        vp.setOffscreenPageLimit(mFragments.size());
        SlidingTabLayout slidingTabLayout = findViewById(R.id.slidingTabLayout);
        slidingTabLayout.setViewPager(vp);
    }

    @Override
    public MyCollectionPresenter obtainPresenter() {
        return new MyCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

        /**
         * Because super is not called, a fragment is never detached. Together with the page limit,
         * this means no tab is rebuilt when the user switches between them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept, never destroyed
        }
    }
}
