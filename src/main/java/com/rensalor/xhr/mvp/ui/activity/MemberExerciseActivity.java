/*
 * Shows member exercises in three swipeable tabs, each one a MemberExercisesFragment. The launcher
 * puts a local flag into the intent. initData reads that flag and builds one fragment per tab with
 * the flag and a per-tab argument. It then gives the fragments to a pager adapter backed by
 * mFragments and mTitles, and links the sliding tab bar to the pager. Tapping the back area calls
 * onViewClicked, which closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MemberExercisePresenter;
import com.rensalor.xhr.mvp.ui.fragment.MemberExercisesFragment;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberExerciseActivity extends BaseActivity<MemberExercisePresenter> implements IView {


    LinearLayout llBack;
    SlidingTabLayout slidingTabLayout;
    CustomViewPager vp;
    /**
     * Titles match mFragments by index, so the two lists must keep the same length and order.
     * getPageTitle throws for any position that has no title.
     */
    private final String[] mTitles = {"即将开始", "正在进行", "已经结束"};

    private boolean local;

    public static void jumpToMemberExerciseActivity(Activity activity, boolean local) {
        Intent intent = new Intent(activity, MemberExerciseActivity.class);
        intent.putExtra("local",local);

        activity.startActivity(intent);
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XhrCommonUtils.setStatusBarMode(this, 1);

    }

    @Override
    public int initView(final Bundle savedInstanceState) {



        return R.layout.activity_member_exercise; //返回需要绑定的布局
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

        XhrCommonUtils.setStatusBarMode(this, 1);

        // Defaults to true when the intent carries no flag, for example when the screen is started
        // without going through jumpToMemberExerciseActivity.
        local = getIntent().getBooleanExtra("local",true);

        // The order of these calls decides the tab: position 0 (the first title) gets "2",
        // position 1 gets "1" and position 2 gets "0".
        mFragments.add(MemberExercisesFragment.newInstance(local,"2"));
        mFragments.add(MemberExercisesFragment.newInstance(local,"1"));
        mFragments.add(MemberExercisesFragment.newInstance(local,"0"));
        View view = getWindow().getDecorView();
        // This replaces the pager reference that the view binding already stored, with the view
        // found under the same id.
        vp = (CustomViewPager) ViewFindUtils.find(view,R.id.vp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of 5 is larger than the three pages, so every tab's page stays created while the
        // user swipes between them.
        vp.setOffscreenPageLimit(5);

        ((SlidingTabLayout) ViewFindUtils.find(view,R.id.slidingTabLayout)).setViewPager(vp);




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
        // No message kinds are handled here. Any message that passes the null check is ignored.
        switch (message.what) {
        }
    }

    /**
     * 返回
     */
    public void onViewClicked() {
       finish();
    }



    private MyPagerAdapter mAdapter;

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the size of mFragments, so each added fragment also needs a
            // title in mTitles.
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
         * The body is empty, so the detaching of a page's fragment that the base
         * FragmentPagerAdapter performs never happens here.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
