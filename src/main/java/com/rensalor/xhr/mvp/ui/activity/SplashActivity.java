/*
 * Shows a three-page guide in a ViewPager backed by SplashFragment pages, with a SplashCountView
 * indicator that follows the current page. initData first clears the stored values through SPUtils
 * and then builds the pages. The page-scroll listener uses the flag field to detect when the pager
 * goes idle on the last page straight after a drag with no settling phase. In that case it sets
 * ISFIRST_STR_KEY to true, opens TransitionActivity and finishes.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.mvp.presenter.SplashPresenter;
import com.rensalor.xhr.mvp.ui.fragment.SplashFragment;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.SplashCountView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 欢迎引导页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements IView {

    /**
     * The pages shown in order; MyAdapter reads this list directly for both its items and its
     * count.
     */
    private List<SplashFragment> fragments = new ArrayList<SplashFragment>();
    private FragmentManager fragmentManager;
    private MyAdapter adapter;
    private SplashCountView indicator;
    private ViewPager viewPager;

    /**
     * 跳转引导页
     */
    public static void jumpToNavigation(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The status bar mode is set before the layout is returned, so it is already set when the
        // guide first draws.
        XhrCommonUtils.setStatusBarMode(this, 8);
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // 清空所有缓存
        SPUtils.clearAll();
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.splash_vp);
        indicator = (SplashCountView) findViewById(R.id.splash_indicator);
        // Each page gets its image through the "idImage" argument, and all three set "isShowIn" to
        // false.
        SplashFragment fragment = new SplashFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("idImage", R.drawable.navigation_1);
        bundle.putBoolean("isShowIn", false);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        SplashFragment semiFragment = new SplashFragment();
        Bundle bundleStr = new Bundle();
        bundleStr.putInt("idImage", R.drawable.navigation_2);
        bundleStr.putBoolean("isShowIn", false);
        semiFragment.setArguments(bundleStr);
        fragments.add(semiFragment);
        SplashFragment lastFragment = new SplashFragment();
        Bundle lastBundle = new Bundle();
        lastBundle.putInt("idImage", R.drawable.navigation_3);
        lastBundle.putBoolean("isShowIn", false);
        lastFragment.setArguments(lastBundle);
        fragments.add(lastFragment);
        // viewPager绑定Adapter
        adapter = new MyAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        // The indicator is sized from the list, so adding a page here also adds a dot.
        indicator.setCountNum(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectOrder(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A drag clears flag, and settling sets it again. So flag is still false at
                    // idle only when the drag ended with no settling phase.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // The last index is getCount() - 1, which is 2 for three pages. Moving
                        // from page 1 to page 2 passes through settling, so it does not trigger
                        // the exit; a settle-free drag ending idle on page 2 does.
                        if (viewPager.getCurrentItem() == adapter.getCount() - 1 && !flag) {
                            SPUtils.setParam(SpConstant.ISFIRST_STR_KEY, true);
                            startActivity(new Intent(SplashActivity.this, TransitionActivity.class));
                            finish();
                        }
                        // Reset after every idle state, so the next gesture starts from a known
                        // value.
                        flag = true;
                        break;
                }
            }
        });//页面配置改变监听，state: 加载状态, 0:空闲中,1:页面跟随状态改变,2:释放页面时的加载状态
        // The indicator is also set by hand because the starting page is not left to the
        // page-change listener.
        viewPager.setCurrentItem(0);
        indicator.setSelectOrder(0);
    }

    public void goFinish() {
        finish();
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
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public SplashPresenter obtainPresenter() {
        return new SplashPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar instance tied to this activity once the activity is destroyed.
        ImmersionBar.with(this).destroy();
    }

    /**
     * viewpage的adapter适配器
     *
     */
    public class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in initView, in list order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Shared by the scroll-state branches: false means a drag is in progress with no settling
     * phase yet.
     */
    private boolean flag;

}
