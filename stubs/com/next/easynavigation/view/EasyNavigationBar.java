// Stand-in for EasyNavigation (not served by any registry): only the members this app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A page area (a ViewPager over the fragment list) above a row of tabs, each an icon with an
 * optional title. In mode 2 the view given to addCustomView sits in the middle of the row as the
 * centre tab; with centerAsFragment it has its own page, so tab positions and pages match.
 * Tapping a tab asks the tab listener first (true means it handled the tap) and otherwise
 * switches to that tab's page; tapping the centre asks the centre listener the same way.
 */
public class EasyNavigationBar extends LinearLayout {
    /** Normal tabs plus the custom view as the centre tab. */
    private static final int MODE_ADD_VIEW = 2;
    /**
     * The pager's id, the same on every build, so that pages the fragment manager restores after
     * the activity is recreated find their container again.
     */
    private static final int PAGER_ID = 0x00ea0001;

    private int iconSize = 20;
    private int navigationHeight = 50;
    private int navigationBackground = Color.WHITE;
    private boolean centerAlignBottom = true;
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private String[] titleItems;
    private int tabTextTop = 2;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean canScroll;
    private boolean centerAsFragment;
    private int mode;
    private View customView;
    private FragmentManager fragmentManager;
    private OnCenterTabSelectListener onCenterTabClickListener;
    private OnTabClickListener onTabClickListener;

    private NavigationViewPager mViewPager;
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    /** Position of the centre tab in the row, or -1 when there is none. */
    private int mCenterPosition = -1;
    private int mCurrentPosition;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    /** Space between a tab's icon and its title, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** Whether the pages can also be changed by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar centerAsFragment(boolean centerAsFragment) {
        this.centerAsFragment = centerAsFragment;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar addCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener listener) {
        this.onCenterTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void build() {
        removeAllViews();
        mIcons.clear();
        mTitles.clear();

        mViewPager = new NavigationViewPager(getContext());
        mViewPager.setId(PAGER_ID);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(navigationBackground);
        int barHeight = NavigationUtil.dip2px(getContext(), navigationHeight);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        int normalCount = titleItems != null ? Math.max(normalIconItems.length, titleItems.length) : normalIconItems.length;
        mCenterPosition = (mode == MODE_ADD_VIEW && customView != null) ? normalCount / 2 : -1;
        int tabCount = normalCount + (mCenterPosition >= 0 ? 1 : 0);
        int iconPx = Math.min(NavigationUtil.dip2px(getContext(), iconSize), barHeight);
        for (int position = 0; position < tabCount; position++) {
            if (position == mCenterPosition) {
                tabRow.addView(centerTab(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                mIcons.add(null);
                mTitles.add(null);
                continue;
            }
            int item = (mCenterPosition >= 0 && position > mCenterPosition) ? position - 1 : position;
            tabRow.addView(normalTab(position, item, iconPx), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        // Every page is kept alive once built: the app's pages assume they exist (and stay
        // bound) from the start, e.g. the mine page refreshes from setUserVisibleHint.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showSelected(positionOfPage(page));
            }
        });
        showSelected(positionOfPage(mViewPager.getCurrentItem()));
    }

    private View centerTab() {
        FrameLayout cell = new FrameLayout(getContext());
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        cell.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, centerAlignBottom ? Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM : Gravity.CENTER));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCenterTabClickListener != null && onCenterTabClickListener.onCenterTabSelectEvent(v)) {
                    return;
                }
                if (centerAsFragment) {
                    selectTab(mCenterPosition, false);
                }
            }
        });
        return cell;
    }

    private View normalTab(final int position, int item, int iconPx) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (item < normalIconItems.length) {
            icon.setImageResource(normalIconItems[item]);
        }
        cell.addView(icon, new LayoutParams(iconPx, iconPx));
        mIcons.add(icon);
        TextView title = null;
        if (titleItems != null && item < titleItems.length) {
            title = new TextView(getContext());
            title.setText(titleItems[item]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(normalTextColor);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = NavigationUtil.dip2px(getContext(), tabTextTop);
            cell.addView(title, params);
        }
        mTitles.add(title);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(v, position)) {
                    return;
                }
                if (position == mCurrentPosition) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabReSelectEvent(v, position);
                    }
                    return;
                }
                selectTab(position, false);
            }
        });
        return cell;
    }

    /** The page a tab shows, or -1 for a centre tab without a page. */
    private int pageOfPosition(int position) {
        if (mCenterPosition < 0 || centerAsFragment || position < mCenterPosition) {
            return position;
        }
        return position == mCenterPosition ? -1 : position - 1;
    }

    private int positionOfPage(int page) {
        if (mCenterPosition < 0 || centerAsFragment || page < mCenterPosition) {
            return page;
        }
        return page + 1;
    }

    /** Switches to the page of the tab at position and marks that tab selected. */
    public void selectTab(int position, boolean smoothScroll) {
        int page = pageOfPosition(position);
        if (mViewPager == null || page < 0 || page >= fragmentList.size()) {
            return;
        }
        mViewPager.setCurrentItem(page, smoothScroll);
        showSelected(position);
    }

    private void showSelected(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < mIcons.size(); i++) {
            ImageView icon = mIcons.get(i);
            if (icon == null) {
                continue;
            }
            boolean selected = i == position;
            int item = (mCenterPosition >= 0 && i > mCenterPosition) ? i - 1 : i;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (item < icons.length) {
                icon.setImageResource(icons[item]);
            }
            TextView title = mTitles.get(i);
            if (title != null) {
                title.setTextColor(selected ? selectTextColor : normalTextColor);
            }
        }
    }

    public interface OnTabClickListener {
        /** Returns true when the tap was handled and the tab must not switch. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        /** Returns true when the tap was handled and the centre page must not open. */
        boolean onCenterTabSelectEvent(View view);
    }

    /** The page area; it follows swipes only when canScroll is set. */
    private class NavigationViewPager extends ViewPager {
        NavigationViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
