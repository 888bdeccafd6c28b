package com.rensalor.xhr.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing in the argument order of SpacesItemDecorationy (left, right, top, bottom), plus the
 * grid's span count: every item gets the left, right and bottom gaps, only the first row the top gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int l_space;
    private int r_space;
    private int t_space;
    private int b_space;
    private int spanCount;

    public SpaceItemDecoration(int l_space, int r_space, int t_space, int b_space, int spanCount) {
        this.l_space = l_space;
        this.r_space = r_space;
        this.t_space = t_space;
        this.b_space = b_space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = l_space;
        outRect.right = r_space;
        outRect.bottom = b_space;
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < spanCount) {
            outRect.top = t_space;
        }
    }
}
