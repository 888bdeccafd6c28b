/*
 * Lets the user browse search results for one keyword across three tabs. The keyword travels as
 * the "searchTag" extra from jumptoDynamicSearchActivity into initData. initData shows it in
 * tvSearch and gives it to each of the three tab fragments. MyPagerAdapter serves those fragments
 * from mFragments and their titles from mTitles by the same position. tvSearch, slidingTabLayout
 * and vp are assigned by DynamicSearchActivity_ViewBinding, and initData uses all three, so
 * binding must finish before initData runs.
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
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.DynamicSearchPresenter;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchCosmeticsFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchDynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchFriendFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Search results for a keyword from SearchActivity: dynamics whose text matches, dynamics with
 * matching goods, and users, one tab each. Each fragment loads its own list. Tapping the keyword
 * goes back to SearchActivity.
 */
public class DynamicSearchActivity extends BaseActivity<DynamicSearchPresenter> implements IView {

    TextView tvSearch;
    SlidingTabLayout slidingTabLayout;
    ViewPager vp;

    /**
     * Indexed by pager position in getPageTitle, so it needs at least as many entries as
     * mFragments or title lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"动态", "商品", "用户"};

    /**
     * Filled once in initData and read only through MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The extra key "searchTag" must match the key read in initData. A null searchTag reaches the
     * fragments as null.
     */
    public static void jumptoDynamicSearchActivity(Activity activity, String searchTag) {
        Intent intent = new Intent(activity, DynamicSearchActivity.class);
        intent.putExtra("searchTag", searchTag);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Returns null when the activity was started without the extra. tvSearch then shows
        // nothing and each fragment gets null.
        String searchTag = getIntent().getStringExtra("searchTag");
        tvSearch.setText(searchTag);
        // Fragment order must match mTitles. The dynamic tab searches the text only, so its topic
        // is empty.
        mFragments.add(DynamicSearchDynamicFragment.newInstance(searchTag, ""));
        mFragments.add(DynamicSearchCosmeticsFragment.newInstance(searchTag));
        mFragments.add(DynamicSearchFriendFragment.newInstance(searchTag));
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The limit equals the fragment count (3), so the pager keeps every page's view alive and
        // switching tabs does not rebuild a list.
        vp.setOffscreenPageLimit(mFragments.size());
        // The tab strip takes its tabs from the pager's adapter, so setAdapter must come first.
        slidingTabLayout.setViewPager(vp);
    }

    @Override
    public DynamicSearchPresenter obtainPresenter() {
        return new DynamicSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    /**
     * Both ids only finish(), which returns to whichever activity started this one. Any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tv_search:
                finish();
                break;
        }
    }

    /**
     * Position p maps to mFragments.get(p) and mTitles[p]. For example, position 2 gives the user
     * fragment under the third title.
     */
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
