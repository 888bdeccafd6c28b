/*
 * Binds UpLoginPasswordActivity's view fields to the views in its layout by id. Clicks on the back
 * area and on the confirm button are routed to onViewClicked. Binding happens once, in the
 * constructor; unbind clears the fields, detaches both click listeners and may be called only
 * once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UpLoginPasswordActivity_ViewBinding implements Unbinder {
    private UpLoginPasswordActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View llLeftClickView;
    private View tvSureView;

    public UpLoginPasswordActivity_ViewBinding(UpLoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpLoginPasswordActivity_ViewBinding(final UpLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The same lookup result is stored in view, cast for the field and used as the click
        // source. The description names both the field and the method, so a missing id reports
        // both.
        target.llLeftClick = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'"), R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
        llLeftClickView = view;
        // DebouncingOnClickListener ignores further clicks until the pending one has been
        // processed on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);

        target.tvSure = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'"), R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
        target.tvNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_new_password_again, "field 'tvNewPasswordAgain'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UpLoginPasswordActivity target = this.target;
        // Throwing on a second call keeps the listener cleanup below from running on view
        // references that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLeftClick = null;
        target.etPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordAgain = null;
        target.tvSure = null;
        target.tvPassword = null;
        target.tvNewPassword = null;
        target.tvNewPasswordAgain = null;
        target.tvTitle = null;

        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
