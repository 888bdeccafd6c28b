package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for a long introduction picture; GlideUtils.cornerSelfAdaption sizes it to the
 * picture's aspect ratio.
 */
public class LargeImageView extends ImageView {

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
