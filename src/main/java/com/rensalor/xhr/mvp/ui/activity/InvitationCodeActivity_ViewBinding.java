/*
 * Links InvitationCodeActivity's annotated fields to views found by id under the activity's decor
 * view, and routes back and skip clicks to onViewClicked through DebouncingOnClickListener. The
 * constructor requires each listed view to exist and to have the declared type. unbind clears the
 * fields and listeners in one pass.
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
import com.rensalor.xhr.widget.SeparatedEditText;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
    private InvitationCodeActivity target;

    /**
     * Kept so that unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View llBackClickView;
    private View llSkipClickView;

    @UiThread
    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
        target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_skip_click, "field 'llSkipClick' and method 'onViewClicked'");
        target.llSkipClick = Utils.castView(view, R.id.ll_skip_click, "field 'llSkipClick'", TextView.class);
        llSkipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editUnderline = Utils.findRequiredViewAsType(source, R.id.edit_underline, "field 'editUnderline'", SeparatedEditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationCodeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackClick = null;
        target.tvSure = null;
        target.llSkipClick = null;
        target.editUnderline = null;
        target.tvTitle = null;

        // Removes the listeners so the views no longer call back into the activity.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        llSkipClickView.setOnClickListener(null);
        llSkipClickView = null;
    }
}
