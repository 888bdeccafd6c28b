/*
 * Builds the no-network placeholder in code as a vertical, centred column: a tip line with a retry
 * label below it. All of its spacing comes from one 24 dp value. The retry click goes to the
 * listener stored by the two-argument constructor; a view built from XML has none, so the click
 * does nothing.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;

/**
 * 无网络占位布局：一行提示文字和一个“重新加载”按钮，点击按钮回调 OnBackClickListener
 */
public class NoNetworkView extends LinearLayout {

    private OnBackClickListener onBackClickListener;

    public NoNetworkView(Context context, OnBackClickListener onBackClickListener) {
        // The chained call builds the views and the click handler first; the handler reads the
        // field only when clicked, so it sees the listener set here.
        this(context, (AttributeSet) null);
        this.onBackClickListener = onBackClickListener;
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; e.g. density 3 gives 72 px of outer padding, 24 px above and
        // below the retry text, and a 36 px gap above it.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView tip = new TextView(context);
        tip.setText("网络连接失败，请检查网络设置");
        tip.setTextColor(getResources().getColor(R.color.third_title_content));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView retry = new TextView(context);
        retry.setText("重新加载");
        retry.setTextColor(getResources().getColor(R.color.white));
        retry.setBackgroundColor(getResources().getColor(R.color.main_color));
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retry.setGravity(Gravity.CENTER);
        retry.setPadding(padding, padding / 3, padding, padding / 3);
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = padding / 2;
        addView(retry, retryParams);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null for a view inflated from XML, which cannot pass a listener.
                if (onBackClickListener != null) {
                    onBackClickListener.OnBackClickEvent();
                }
            }
        });
    }

    /**
     * Implementations return a boolean, but the click handler ignores it.
     */
    public interface OnBackClickListener {
        /**
         * The retry button was pressed.
         */
        boolean OnBackClickEvent();
    }
}
