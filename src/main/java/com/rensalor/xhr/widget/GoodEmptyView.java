/*
 * Builds a vertical, centred LinearLayout that holds one wrap-content ImageView. The
 * image-resource constructor first chains to the layout constructor, so imageView exists before
 * its picture is set.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 商品详情列表的空数据占位：只有一张居中的图片
 */
public class GoodEmptyView extends LinearLayout {

    private ImageView imageView;

    public GoodEmptyView(Context context, int imageRes) {
        this(context, (AttributeSet) null);
        imageView.setImageResource(imageRes);
    }

    public GoodEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
