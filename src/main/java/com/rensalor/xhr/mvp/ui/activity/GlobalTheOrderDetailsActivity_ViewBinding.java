/*
 * Connects GlobalTheOrderDetailsActivity's view fields to the views of its order-details layout,
 * and sends taps on five of those views to the activity's onViewClicked(View). The two-argument
 * constructor does every lookup and attaches every listener in one pass. unbind undoes this by
 * clearing each field and removing each listener. Between those two calls the binding holds the
 * activity and the five clickable views, and unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

public class GlobalTheOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here is what makes a second unbind call
     * throw.
     */
    private GlobalTheOrderDetailsActivity target;

    /**
     * The five clickable views are kept here as well as in the activity because unbind nulls the
     * activity's fields before it detaches the listeners, so it needs its own references to reach
     * them.
     */
    private View llLeftClickView;
    private View tvCopyView;
    private View ivAgreementView;
    private View tvControlRightView;
    private View tvControlLeftView;

    /**
     * Searches the window's decor view, so this must run after the activity has set its content
     * view; otherwise the required lookups below find nothing and throw.
     */
    public GlobalTheOrderDetailsActivity_ViewBinding(GlobalTheOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. Every lookup is required: a missing id or a view of
     * the wrong class throws at once, with the quoted description naming the field. The layout ids
     * and the activity's field types must therefore stay in step.
     */
    public GlobalTheOrderDetailsActivity_ViewBinding(final GlobalTheOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched untyped first, then cast into its field, then kept in a
        // local field so its listener can be attached now and removed in unbind.
        view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
        target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
        llLeftClickView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one doClick. All five
        // listeners pass the tapped view to the same onViewClicked, which has to tell them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AutoScaleWidthImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTagInfor = Utils.findRequiredViewAsType(source, R.id.tv_tag_infor, "field 'tvTagInfor'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAmountTo = Utils.findRequiredViewAsType(source, R.id.tv_amount_to, "field 'tvAmountTo'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_payment, "field 'tvModeOfPayment'", TextView.class);
        target.tvTimeOfDelivery = Utils.findRequiredViewAsType(source, R.id.tv_time_of_delivery, "field 'tvTimeOfDelivery'", TextView.class);
        target.tvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field 'tvSubmissionTime'", TextView.class);
        // tv_copy gets the same treatment as ll_left_click: cast into its field, kept for unbind,
        // and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'iv_agreement' and method 'onViewClicked'");
        target.iv_agreement = Utils.castView(view, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
        ivAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_control_right, "field 'tvControlRight' and method 'onViewClicked'");
        target.tvControlRight = Utils.castView(view, R.id.tv_control_right, "field 'tvControlRight'", TextView.class);
        tvControlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_control_left, "field 'tvControlLeft' and method 'onViewClicked'");
        target.tvControlLeft = Utils.castView(view, R.id.tv_control_left, "field 'tvControlLeft'", TextView.class);
        tvControlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run in order and each one throws on failure, so an earlier failure leaves this
        // and every later field unset.
        target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    }

    /**
     * Works in a fixed order. It clears the target reference first, so a repeated call fails fast.
     * It then nulls every activity field, and last detaches each listener, so neither the activity
     * nor these views keep a reference to the other.
     */
    @Override
    public void unbind() {
        GlobalTheOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llLeftClick = null;
        target.ivBg = null;
        target.tvTag = null;
        target.tvTagInfor = null;
        target.ivTag = null;
        target.tvName = null;
        target.tvAddress = null;
        target.recyclerView = null;
        target.tvAmountTo = null;
        target.tvDiscount = null;
        target.tvFreight = null;
        target.tvMoney = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvModeOfPayment = null;
        target.tvTimeOfDelivery = null;
        target.tvSubmissionTime = null;
        target.tvCopy = null;
        target.ll_agreement = null;
        target.tv_agreement = null;
        target.iv_agreement = null;
        target.tvControlRight = null;
        target.tvControlLeft = null;
        target.tvTariff = null;

        // Each anonymous listener captures target, so a listener left attached would keep the
        // activity reachable from the view.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivAgreementView.setOnClickListener(null);
        ivAgreementView = null;
        tvControlRightView.setOnClickListener(null);
        tvControlRightView = null;
        tvControlLeftView.setOnClickListener(null);
        tvControlLeftView = null;
    }
}
