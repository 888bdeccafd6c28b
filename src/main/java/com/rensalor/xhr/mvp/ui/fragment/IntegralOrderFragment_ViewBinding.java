/*
 * Connects the four status rows of IntegralOrderFragment and routes their clicks to onViewClicked,
 * then undoes both. Each row is found as a required view, cast to LinearLayout and stored in the
 * target's field. The row is also kept here so unbind can remove its listener. unbind clears the
 * fields and listeners and throws if run twice.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IntegralOrderFragment_ViewBinding implements Unbinder {
    private IntegralOrderFragment target;

    /**
     * Row views kept only so unbind can clear their click listeners after the target fields are
     * nulled.
     */
    private View allOrdersClickView;
    private View obligationClickView;
    private View toSendTheGoodsClickView;
    private View waitForReceivingClickView;

    public IntegralOrderFragment_ViewBinding(final IntegralOrderFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.all_orders_click, "field 'allOrdersClick' and method 'onViewClicked'");
        target.allOrdersClick = Utils.castView(view, R.id.all_orders_click, "field 'allOrdersClick'", LinearLayout.class);
        allOrdersClickView = view;
        // ButterKnife's debouncing listener ignores clicks that follow one another too quickly, so
        // a double tap opens a single screen. It passes the clicked view to onViewClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.obligation_click, "field 'obligationClick' and method 'onViewClicked'");
        target.obligationClick = Utils.castView(view, R.id.obligation_click, "field 'obligationClick'", LinearLayout.class);
        obligationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_send_the_goods_click, "field 'toSendTheGoodsClick' and method 'onViewClicked'");
        target.toSendTheGoodsClick = Utils.castView(view, R.id.to_send_the_goods_click, "field 'toSendTheGoodsClick'", LinearLayout.class);
        toSendTheGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_for_receiving_click, "field 'waitForReceivingClick' and method 'onViewClicked'");
        target.waitForReceivingClick = Utils.castView(view, R.id.wait_for_receiving_click, "field 'waitForReceivingClick'", LinearLayout.class);
        waitForReceivingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears the target first, so a second unbind hits the null check and throws
        // instead of running again.
        IntegralOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allOrdersClick = null;
        target.obligationClick = null;
        target.toSendTheGoodsClick = null;
        target.waitForReceivingClick = null;

        // Each anonymous listener holds the fragment. Removing them stops the row views from
        // keeping the fragment reachable.
        allOrdersClickView.setOnClickListener(null);
        allOrdersClickView = null;
        obligationClickView.setOnClickListener(null);
        obligationClickView = null;
        toSendTheGoodsClickView.setOnClickListener(null);
        toSendTheGoodsClickView = null;
        waitForReceivingClickView.setOnClickListener(null);
        waitForReceivingClickView = null;
    }
}
