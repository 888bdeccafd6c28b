/*
 * Shows two tabs, live and playback, in a ViewPager linked to a SlidingTabLayout. initData builds
 * the fragment list once and wraps it in the inner SlidingTabAdapter, then hands the pager to the
 * tab layout, which takes its labels from mTitles. A presenter is created, but handleMessage
 * changes nothing for any message. The only user action handled here is the left button, which
 * closes the screen.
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
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.LiveListPresenter;
import com.rensalor.xhr.mvp.ui.fragment.LiveHomeListFragment;
import com.rensalor.xhr.mvp.ui.fragment.LivePlaybackFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/*
 * ***********************************************************************************
 * *****直播列表
 * ***********************************************************************************
 */

public class LiveListActivity extends BaseActivity<LiveListPresenter> implements IView {
    @BindView(R.id.sl_message)
    SlidingTabLayout slMessage;
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.viewPager_message)
    ViewPager viewPagerMessage;
    private SlidingTabAdapter mAdapter;
    /**
     * The order of this list sets the tab order and must match mTitles index by index, because
     * getPageTitle reads mTitles[position] for each position below getCount.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Two labels for the two fragments. A third fragment without a matching title would make
     * getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "直播", "回放"
    };

    /*
     * ***********************************************************************************
     * ********************************      实例化静态方法          *********************
     * ***********************************************************************************
     */
    public static void jumpToLiveListActivity(Activity context) {
        Intent intent = new Intent(context, LiveListActivity.class);
        context.startActivity(intent);
    }

    /*
     * ***********************************************************************************
     * ********************************      设置界面      *********************************
     * ***********************************************************************************
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(LiveListActivity.this, 1);
        initViewPager();
    }

    private void initViewPager() {
        // Position 0 is the live list and position 1 is playback.
        mFragments.add(LiveHomeListFragment.newInstance());
        mFragments.add(LivePlaybackFragment.newInstance());
        mAdapter = new SlidingTabAdapter(getSupportFragmentManager());
        // The adapter must be set before setViewPager, because the tab layout reads the pager's
        // adapter to build its tabs.
        viewPagerMessage.setAdapter(mAdapter);
        slMessage.setViewPager(viewPagerMessage);
        // Opens on the live tab.
        viewPagerMessage.setCurrentItem(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public LiveListPresenter obtainPresenter() {
        return new LiveListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message changes the screen; what 0 and every other value are ignored.
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }

    /*
     * ***********************************************************************************
     * ********************************      功能控制       *********************
     * ***********************************************************************************
     */

    @OnClick(R.id.ll_left_click)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves fragments straight from mFragments. FragmentPagerAdapter keeps each fragment it
     * creates in the FragmentManager, so getItem is only asked for a position that has no attached
     * fragment yet.
     */
    private class SlidingTabAdapter extends FragmentPagerAdapter {
        public SlidingTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the list size, so the tabs shown equal the fragments added in
            // initViewPager.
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
