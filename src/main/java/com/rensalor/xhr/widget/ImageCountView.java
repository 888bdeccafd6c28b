package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same dot indicator as ExclusiveImageCountView (setCountNum, setSelectOrder), under the name
 * the other screens use.
 */
public class ImageCountView extends ExclusiveImageCountView {

    public ImageCountView(Context context) {
        super(context);
    }

    public ImageCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
