// Stand-in for ZLoading (not served by any registry): only the members this app calls.
package com.zyao89.view.zloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A spinning loading indicator (the platform's indeterminate progress spinner). */
public class ZLoadingView extends ProgressBar {
    private Z_TYPE mType = Z_TYPE.ROTATE_CIRCLE;

    public ZLoadingView(Context context) {
        this(context, null);
    }

    public ZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setLoadingBuilder(Z_TYPE type) {
        mType = type;
    }

    /** Tints the spinner. */
    public void setColorFilter(int color) {
        getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
    }
}
