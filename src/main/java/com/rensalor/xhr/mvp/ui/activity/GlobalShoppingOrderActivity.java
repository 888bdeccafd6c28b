/*
 * Shows a buyer's orders as swipeable tabs. initData reads the type and start page from the
 * launching intent, builds one GlobalOrderToShoppingFragment per status tab, and attaches them
 * through MyPagerAdapter to the pager and the SlidingTabLayout. A null type gives five tabs and
 * any other value gives four, with the title array trimmed to match. Selecting a page asks that
 * page's fragment to reload its order list, and the back button leaves through onBackPressed.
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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.ShoppingOrderPresenter;
import com.rensalor.xhr.mvp.ui.fragment.GlobalOrderToShoppingFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Order list screen with one GlobalOrderToShoppingFragment per status tab.
 */
public class GlobalShoppingOrderActivity extends BaseActivity<ShoppingOrderPresenter> implements IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_title)
    SlidingTabLayout stlTitle;
    @BindView(R.id.vp_order)
    CustomViewPager vpOrder;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_order;
    }

    /**
     * Tab titles, indexed by page position in getPageTitle. Its length must equal
     * mFragments.size(), which is why initData replaces it when it builds only four fragments.
     */
    private String[] mTitles = {"全部","待付款","待发货","待收货","待评价"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    private String mType;
    private int mPage;

    /**
     * type is passed to every fragment and decides the tab count, with null giving five tabs; page
     * is the index of the tab selected on open.
     */
    public static void jumpToShoppingOrderActivity(Activity mActivity, String type,int page){
        Intent intent = new Intent(mActivity,GlobalShoppingOrderActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("page",page);
        mActivity.startActivity(intent);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // Defaults to the first tab when no page extra was sent.
        mPage = getIntent().getIntExtra("page",0);
        XhrCommonUtils.setStatusBarMode(this,1);
        mFragments.add(GlobalOrderToShoppingFragment.newInstance(mType,0));
        mFragments.add(GlobalOrderToShoppingFragment.newInstance(mType,1));
        mFragments.add(GlobalOrderToShoppingFragment.newInstance(mType,2));
        mFragments.add(GlobalOrderToShoppingFragment.newInstance(mType,3));
        // Example: a null type adds the fifth fragment (index 4) and keeps five titles; a set type
        // keeps four fragments and swaps in the four-title array, so getCount and getPageTitle
        // agree.
        if (mType == null){
            mFragments.add(GlobalOrderToShoppingFragment.newInstance(mType,4));
        }else {
            mTitles = new String[]{"全部","待付款","待发货","待收货"};
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        vpOrder.setAdapter(mAdapter);
        // There are at most five pages, so a limit of 5 keeps every page's fragment alive instead
        // of recreating it on swipe.
        vpOrder.setOffscreenPageLimit(5);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reloads the list each time a tab is selected, so a tab shows fresh orders even
                // though its fragment stays in memory.
                if (mFragments.get(i) instanceof GlobalOrderToShoppingFragment){
                    ((GlobalOrderToShoppingFragment)mFragments.get(i)).getOrderList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab strip builds its tabs from the pager's adapter and its titles, so it is attached
        // only after setAdapter has run and the title array is final.
        stlTitle.setViewPager(vpOrder);
        stlTitle.setCurrentTab(mPage);
    }

    @Override
    public ShoppingOrderPresenter obtainPresenter() {
        return new ShoppingOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter{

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
         * Left empty so a page's fragment is not detached when the pager drops it; together with
         * the offscreen limit, every tab keeps its views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
