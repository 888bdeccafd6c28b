/*
 * Draws a one-pixel gray line above every RecyclerView item except the one at adapter position 0.
 * getItemOffsets reserves a 1px gap at the top of each such item and records that height in
 * mDividerHeight, and onDraw then fills each gap with a rectangle spanning the parent's width
 * minus its side padding. Because mDividerHeight starts at 0, onDraw draws nothing visible until
 * getItemOffsets has run for some non-first item.
 */
package com.rensalor.xhr.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecorations extends RecyclerView.ItemDecoration{
    private float mDividerHeight;
    private Paint mPaint=new Paint();

    public DividerItemDecorations(){

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
    }
    /**
     * 对item的偏移量的设置
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report NO_POSITION (-1), which is not 0, so it also
        // gets the offset.
        int position=parent.getChildAdapterPosition(view);
        if (position!=0){
            // 第一个View的四周不偏移
            outRect.top=1;//一像素的偏移量
            // 记录偏移量
            mDividerHeight = 1;
        }
    }

    /**
     * 在Draw过程中
     * @param canvas
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 获取子view的总数
        int count=parent.getChildCount();
        // 从第二个View开始，在自己偏移的区域绘制分割线颜色
        for (int i=0;i<count;i++){
            View child=parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child)==0){
                continue;
            }
            // child的Top减去分割线高度就是分割线Top
            float top=child.getTop()-mDividerHeight;
            // Example: a child whose top is at 200 gets a rectangle from 199 to 200, which is
            // exactly the gap reserved by outRect.top.
            float bottom=child.getTop();

            // 设置绘制左右边距
            float left=parent.getPaddingLeft();
            float right=parent.getWidth()-parent.getPaddingRight();
            //绘制矩形
            canvas.drawRect(left,top,right,bottom,mPaint);
        }
    }
}
