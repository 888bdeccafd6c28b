/*
 * Binds the three views of TransitionActivity, the skip text, the ad container and the ad image,
 * to that activity's fields by id. The constructor does the binding, and unbind nulls the fields
 * again.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class TransitionActivity_ViewBinding implements Unbinder {
    private TransitionActivity target;

    /**
     * With only the activity given, the window's decor view is the root in which the three ids are
     * looked up.
     */
    public TransitionActivity_ViewBinding(TransitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
        this.target = target;

        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.f1Ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'f1Ad'", FrameLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransitionActivity target = this.target;
        // Clearing target before the fields means a second unbind call throws instead of repeating
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.f1Ad = null;
        target.ivAd = null;
    }
}
