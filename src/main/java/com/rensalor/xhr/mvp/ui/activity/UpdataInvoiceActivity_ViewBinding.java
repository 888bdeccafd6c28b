/*
 * Binds UpdataInvoiceActivity's grid to its layout. Clicks on the right button, the back area and
 * the commit button are routed to onViewClicked, which tells them apart by id. The three clickable
 * views are kept only so unbind can detach their listeners. unbind clears the target first, so a
 * second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UpdataInvoiceActivity_ViewBinding implements Unbinder {
    private UpdataInvoiceActivity target;

    private View llRightBtnView;
    private View llBackView;
    private View tvCommitView;

    public UpdataInvoiceActivity_ViewBinding(UpdataInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Only recycler becomes a field. The buttons are looked up with findRequiredView, which fails
     * with the given description if an id is absent from the layout.
     */
    public UpdataInvoiceActivity_ViewBinding(final UpdataInvoiceActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        llRightBtnView = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'onViewClicked'");
        // Each debouncing listener passes the clicked view itself, so the switch on getId in
        // onViewClicked picks the action.
        llRightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        llRightBtnView.setOnClickListener(null);
        llRightBtnView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
