/*
 * A placeholder layout that inflates layout_empty_view into itself and fills it with an image and
 * a tip text. The programmatic constructors store the image, the tip and an optional text colour,
 * then call initView to apply them. The AttributeSet constructors never call initView, so a view
 * built from XML has no children.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.XhrCommonUtils;

/**
 * 空数据占位布局：一张图片加一行提示文字
 */
public class EmptyView extends LinearLayout {

    private String tip;
    private int imageRes;
    private Context mContext;
    private int size = XhrCommonUtils.dip2px(125);
    /**
     * Holds a colour resource id, not a colour value; initView resolves it through getColor.
     */
    private int color = R.color.third_title_content;

    public EmptyView(Context context, int imageRes, int stringRes) {
        super(context, null);
        mContext = context;
        this.imageRes = imageRes;
        tip = getResources().getString(stringRes);
        initView();
    }

    /**
     * stringColor must also be a colour resource id, because it replaces color and is later passed
     * to getColor.
     */
    public EmptyView(Context context, int imageRes, int stringRes, int size, int stringColor) {
        super(context, null);
        mContext = context;
        this.imageRes = imageRes;
        tip = getResources().getString(stringRes);
        this.size = size;
        this.color = stringColor;
        initView();
    }

    public EmptyView(Context context, int imageRes, String tips){
        super(context, null);
        mContext = context;
        this.imageRes = imageRes;
        tip = tips;
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // its new children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, this, true);
        ImageView imageView = inflate.findViewById(R.id.empty_iv);
        imageView.setImageResource(imageRes);
        //修改图片大小
        LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = XhrCommonUtils.dp2px(mContext, 225);
        layoutParams.height = XhrCommonUtils.dp2px(mContext, 125);
        imageView.setLayoutParams(layoutParams);
        TextView textView = inflate.findViewById(R.id.empty_tv);
        textView.setText(tip);
        textView.setTextColor(mContext.getResources().getColor(color));
    }
}
