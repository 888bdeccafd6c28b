package com.rensalor.xhr.widget;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义ViewPager，高度跟随当前页
 */
public class CustomViewsPager extends ViewPager {

    public CustomViewsPager(Context context) {
        super(context);
    }

    public CustomViewsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the current page with an unspecified height, so it reports its full natural
        // height. Children are kept in the order their pages were added, not by position, so a
        // fragment adapter's page is found through its fragment.
        View view = getAdapter() instanceof FragmentPagerAdapter
                ? ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem()).getView() : getChildAt(getCurrentItem());
        if (null != view) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Forces the pager to exactly that page's height. If the page has no view yet, the
            // parent's height spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
