/*
 * Adds fixed spacing around RecyclerView items: left, right and bottom on every item, top only on
 * the first.
 */
package com.rensalor.xhr.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecorationy extends RecyclerView.ItemDecoration {

    private int b_space;
	private int t_space;
	private int r_space;
	private int l_space;

    /**
     * Arguments run left, right, top, bottom, unlike the field order.
     */
    public SpacesItemDecorationy(int l_space, int r_space,int t_space, int b_space) {
        this.b_space = b_space;
		this.t_space = t_space;
		this.r_space = r_space;
		this.l_space = l_space;
		
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = l_space;
		outRect.right = r_space;

        outRect.bottom = b_space;
        // Only position 0 gets a top offset, so gaps between rows come from bottom offsets alone.
        if(parent.getChildPosition(view)==0){
            outRect.top = t_space;
       }
    }
}
