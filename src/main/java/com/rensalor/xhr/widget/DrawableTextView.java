/*
 * A text view that reports taps on its left or right compound drawable to separate listeners.
 * onTouchEvent acts only on ACTION_DOWN. It compares the touch x with the drawable's bounds width,
 * measured in from the view's left or right edge, and calls the matching listener. Once either
 * listener is set, a down event is consumed even when it lands on neither drawable.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawableTextView extends AppCompatTextView {
    public DrawableRightClickListener drawableRightClickListener;
    public DrawableLeftClickListener drawableLeftClickListener;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public DrawableRightClickListener getDrawableRightClick() {
        return drawableRightClickListener;
    }
    public DrawableLeftClickListener getDrawableLeftClick() {
        return drawableLeftClickListener;
    }

    public void setDrawableRightClick(DrawableRightClickListener listener){
        this.drawableRightClickListener=listener;
    }
    public void setDrawableLeftClick(DrawableLeftClickListener listener){
        this.drawableLeftClickListener=listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With neither listener set the event falls through to default handling.
            if (drawableRightClickListener == null && drawableLeftClickListener == null) {
                return super.onTouchEvent(event);
            }

            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable and 0 the left. Example: in a 300px wide view with a 48px right drawable, a
            // tap hits when x is at least 252; padding is not counted.
            Drawable drawable = getCompoundDrawables()[2];
            Drawable leftDrawable=getCompoundDrawables()[0];
            //如果右边没有图片，不再处理
            if (drawable != null&&drawableRightClickListener != null&&event.getX() >= (getWidth() - drawable.getBounds().width())) {
                drawableRightClickListener.onDrawableRightClickListener(this);
            }
            //如果左边没有图片或没有监听，不再处理
            if (leftDrawable != null&&drawableLeftClickListener != null&&event.getX() <= leftDrawable.getBounds().width()) {
                drawableLeftClickListener.onDrawableLeftClickListener(this);
            }
            // On a view narrow enough for both zones to overlap, a single tap can call both
            // listeners before the event is consumed here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableRightClickListener {
        void onDrawableRightClickListener(View view);
    }

    public interface DrawableLeftClickListener {
        void onDrawableLeftClickListener(View view);
    }
}
