// Stand-in for leochuan ViewPagerLayoutManager (not served by any registry): only the members this app calls.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal list whose items shrink towards minScale as they move away from the centre. The
 * current position is the item nearest the centre. Infinite scrolling is not offered here: the
 * list stops at its ends.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    protected final int itemSpace;
    private float minScale = 0.8f;
    private boolean infinite;

    public ViewPagerLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = getDecoratedRight(child) - getDecoratedLeft(child);
            if (width <= 0) {
                continue;
            }
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            float scale = 1f - (1f - minScale) * Math.min(1f, distance / width);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** The adapter position of the item nearest the centre (0 before anything is laid out). */
    public int getCurrentPosition() {
        float center = getWidth() / 2f;
        int position = 0;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            if (distance < nearest) {
                nearest = distance;
                position = getPosition(child);
            }
        }
        return position;
    }
}
