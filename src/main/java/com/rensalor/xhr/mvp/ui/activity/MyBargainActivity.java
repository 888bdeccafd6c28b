/*
 * Shows the user's bargains in four swipeable tabs, each a MyBargainIngFragment with its own
 * status filter. initData builds the four fragments once, keeps them in mFragments, and hands them
 * to a pager adapter that returns them by position. The tab strip takes its titles from mTitles
 * through the same adapter, so titles and fragments line up by index. Activity results are
 * forwarded to the Umeng share SDK.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MyBargainPresenter;
import com.rensalor.xhr.mvp.ui.fragment.MyBargainIngFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyBargainActivity extends BaseActivity<MyBargainPresenter> implements IView {

    LinearLayout llBack;
    SlidingTabLayout slidingTabLayout;
    CustomViewPager vp;

    /**
     * Index-aligned with mFragments; getPageTitle reads mTitles[position], so both must have the
     * same length.
     */
    private final String[] mTitles = {
            "全部", "进行中",
            "成功", "失败"
    };
    /**
     * Filled once in initData; the adapter returns these same instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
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
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_bargain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);

        // In tab order: null for 全部 (all), then "0" for 进行中 (in progress), "1" for 成功 (success)
        // and "2" for 失败 (failed).
        mFragments.add(MyBargainIngFragment.newInstance(null));
        mFragments.add(MyBargainIngFragment.newInstance("0"));
        mFragments.add(MyBargainIngFragment.newInstance("1"));
        mFragments.add(MyBargainIngFragment.newInstance("2"));


        View view = getWindow().getDecorView();
        // The pager is looked up directly in the decor view, so the layout must already be set.
        vp = (CustomViewPager) ViewFindUtils.find(view, R.id.vp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of 5 covers more than the other three pages, so every tab stays attached while
        // swiping.
        vp.setOffscreenPageLimit(5);

        SlidingTabLayout mTab = (SlidingTabLayout) ViewFindUtils.find(view, R.id.slidingTabLayout);
        // The tab strip reads its count and titles from the pager's adapter, so it must be set
        // after the adapter.
        mTab.setViewPager(vp);

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the share SDK can finish flows it started and that return to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones.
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept alive instead of being destroyed
        }
    }

    public static void jumpMyBargainActivity(Activity activity) {
        Intent intent = new Intent(activity, MyBargainActivity.class);

        activity.startActivity(intent);
    }


    @Override
    public MyBargainPresenter obtainPresenter() {
        return new MyBargainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
