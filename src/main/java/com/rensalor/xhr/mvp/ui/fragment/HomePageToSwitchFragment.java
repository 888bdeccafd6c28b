/*
 * Hosts two home tabs in a view pager with a sliding tab strip: NewHomepageFragment first and
 * ExclusiveHomePageFragment second. The tab shown follows the logged-in user's type, both at setup
 * and whenever an EventFreshHomeType event arrives; a type above zero selects the second tab, and
 * zero or below selects the first. Each child page also gets a static callback that switches the
 * pager to the other tab.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.mvp.presenter.HomePageToSwitchPresenter;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomePageToSwitchFragment extends BaseFragment<HomePageToSwitchPresenter> implements IView {


    @BindView(R.id.home_sl)
    SlidingTabLayout home_sl;
    @BindView(R.id.home_viewPager)
    CustomViewPager home_viewPager;

    private HomeTabAdapter mAdapter;


    /**
     * Pages in tab order. The order must match mTitles, which supplies the tab labels by the same
     * index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    private final String[] mTitles = {
            "首页", "专属首页"
    };

    public static HomePageToSwitchFragment newInstance() {
        HomePageToSwitchFragment fragment = new HomePageToSwitchFragment();

        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page_to_switch, container, false);
    }

    /**
     * Runs on the main thread because it moves the pager. It repeats the type check from
     * initViewPager, so an event brings the pager back in line with the current user's type.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventFreshHomeType(EventFreshHomeType eventFreshHomeType) {
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            home_viewPager.setCurrentItem(1);
        } else {
            home_viewPager.setCurrentItem(0);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPager();
    }


    private void initViewPager() {
        // Clearing first keeps a second call from adding the two pages again.
        mFragments.clear();
        mFragments.add(new NewHomepageFragment());
        mFragments.add(new ExclusiveHomePageFragment());
        home_viewPager.setScanScroll(false);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mAdapter = new HomeTabAdapter(getChildFragmentManager());
        home_viewPager.setAdapter(mAdapter);
        // setViewPager needs the pager to have its adapter already, so it must come after
        // setAdapter.
        home_sl.setViewPager(home_viewPager);

        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            home_viewPager.setCurrentItem(1);
        } else {
            home_viewPager.setCurrentItem(0);
        }

        // The callbacks are set through static setters, so they move the pager of whichever
        // instance last ran initViewPager. The exclusive page switches to tab 0, and the new home
        // page switches to tab 1.
        ExclusiveHomePageFragment.setCallBackListener(new ExclusiveHomePageFragment.ICallBackListener() {
            @Override
            public void onItemClick(View view) {
                home_viewPager.setCurrentItem(0);
            }
        });
        NewHomepageFragment.setCallBackListener(new NewHomepageFragment.ICallBackListener() {
            @Override
            public void onItemClick(View view) {
                home_viewPager.setCurrentItem(1);

            }
        });
    }


    @Override
    public HomePageToSwitchPresenter obtainPresenter() {
        return new HomePageToSwitchPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void setData(@Nullable Object data) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound tab strip and pager fields once the view is gone.
        unbinder.unbind();
    }

    /**
     * Returns the prebuilt page instances from mFragments. FragmentPagerAdapter calls getItem only
     * when it holds no fragment yet for a position.
     */
    private class HomeTabAdapter extends FragmentPagerAdapter {

        public HomeTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays within 0..1 because getCount is mFragments.size(), and initViewPager
            // fills that list with exactly two pages to match the two titles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
