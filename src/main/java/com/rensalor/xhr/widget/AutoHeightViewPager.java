package com.rensalor.xhr.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager whose height follows the selected page. Each page registers its root view with
 * setViewForPosition; resetHeight(position) makes the pager take that page's full height.
 */
public class AutoHeightViewPager extends ViewPager {

    private final SparseArray<View> mViews = new SparseArray<>();
    private int mCurrent;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        mViews.put(position, view);
    }

    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A page that has not registered its view yet leaves the parent's height spec as it is.
        View view = mViews.get(mCurrent);
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
