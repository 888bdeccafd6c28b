/*
 * Adds the caller's prebuilt view at each position to the pager when the page is created and
 * removes that same view when the page is destroyed, so the views are reused rather than inflated.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views, one page per view (the home function grid pages).
 */
public class BaseViewPagerRollAdapter extends PagerAdapter {
    private List<View> viewList;

    public BaseViewPagerRollAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a crash.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
