/*
 * Binds IngPinActivity's list view by id and wires the back row to the activity's no-argument
 * onViewClicked, which closes the screen. unbind clears the field and the listener, and it may be
 * called only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IngPinActivity_ViewBinding implements Unbinder {
    private IngPinActivity target;

    public IngPinActivity_ViewBinding(IngPinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IngPinActivity_ViewBinding(final IngPinActivity target, View source) {
        this.target = target;

        View view;
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
        // The back row has no field of its own; it is kept only in backClickView so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IngPinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlComment = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }

    private View backClickView;
}
