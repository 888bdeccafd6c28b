/*
 * Feeds a list of fragments to a ViewPager through FragmentStatePagerAdapter. Page titles come
 * either from a String array or from a TabInfo list, depending on which constructor was used.
 * setData replaces the fragments and the TabInfo list, then notifies the pager.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.rensalor.xhr.mvp.entity.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class DefaultFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Every constructor replaces this initial empty list with the caller's list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabs;
    private List<TabInfo> infoList;

    public DefaultFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<TabInfo> infoList) {
        super(fragmentManager);
        this.infoList = infoList;
        this.fragmentList = fragmentList;
    }

    public DefaultFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, String[] tabs) {
        super(fragmentManager);
        this.tabs = tabs;
        this.fragmentList = fragmentList;
    }

    public void setData(List<Fragment> fragmentList, List<TabInfo> infoList) {
        this.fragmentList = fragmentList;
        this.infoList = infoList;
        // Makes the pager read getCount again from the new fragment list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates to the superclass, which saves the fragment's state and removes it from the
        // pager.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles from tabs take priority. setData does not clear tabs, so an adapter built with
        // the array keeps using it even after a new TabInfo list is given.
        if (tabs == null || tabs.length == 0) {
            return infoList.get(position).getTabName();
        }
        return tabs[position];
    }
}
