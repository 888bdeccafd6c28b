/*
 * Links LiveIntroduceActivity's annotated fields to views found by id under the activity's decor
 * view. It sends clicks on the back and confirm views to onViewClicked through
 * DebouncingOnClickListener, and unbind clears all of it again.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.LargeImageView;

public class LiveIntroduceActivity_ViewBinding implements Unbinder {
    private LiveIntroduceActivity target;

    private View llBackClickView;
    /**
     * Held so that unbind can remove the confirm listener.
     */
    private View tvSureClickView;

    @UiThread
    public LiveIntroduceActivity_ViewBinding(LiveIntroduceActivity target) {
        // Searches from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveIntroduceActivity_ViewBinding(final LiveIntroduceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
        target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image view takes no clicks, so it is only looked up and cast to its declared type.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", LargeImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_click, "field 'tvSureClick' and method 'onViewClicked'");
        target.tvSureClick = Utils.castView(view, R.id.tv_sure_click, "field 'tvSureClick'", TextView.class);
        tvSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveIntroduceActivity target = this.target;
        // Throws on a repeated unbind, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackClick = null;
        target.wvContent = null;
        target.tvSureClick = null;

        // Detaches both listeners so the views stop calling into the cleared activity.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvSureClickView.setOnClickListener(null);
        tvSureClickView = null;
    }
}
