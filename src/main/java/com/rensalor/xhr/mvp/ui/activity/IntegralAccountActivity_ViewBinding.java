/*
 * Connects IntegralAccountActivity's fields to views found by id under the given root. It routes
 * clicks on the back row, the tv_change text and the address row to the activity's
 * onViewClicked(View), which tells them apart by view id. Each required lookup throws with the
 * quoted field description if the id is missing or the view has another type. The three clickable
 * views are also kept in private fields, so unbind can remove their listeners after it clears
 * every bound field; unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IntegralAccountActivity_ViewBinding implements Unbinder {
    private IntegralAccountActivity target;

    public IntegralAccountActivity_ViewBinding(IntegralAccountActivity target) {
        // Searches from the window's decor view, so the activity's content must already be in
        // place when this is called.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralAccountActivity_ViewBinding(final IntegralAccountActivity target, View source) {
        this.target = target;

        View view;
        target.iv_commodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'iv_commodity'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        // findRequiredView followed by castView keeps both the raw view, used for listener
        // cleanup, and the typed field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backClickView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tlTitleView = Utils.findRequiredViewAsType(source, R.id.tl_title_view, "field 'tlTitleView'", RelativeLayout.class);
        // Bound without a cast, so this field accepts a plain View of any kind.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.llUpDateClick = Utils.findRequiredViewAsType(source, R.id.ll_up_date_click, "field 'llUpDateClick'", LinearLayout.class);
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        target.tvTyCount = Utils.findRequiredViewAsType(source, R.id.tv_ty_count, "field 'tvTyCount'", TextView.class);
        target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
        // The same local is reused here; its previous value is already saved in backClickView.
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        changeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        addressClickView = view;
        // All three listeners pass on the clicked view, so the switch in onViewClicked on getId()
        // picks between finishing, placing the order and opening the address list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tJiTang = Utils.findRequiredViewAsType(source, R.id.t_ji_tang, "field 'tJiTang'", TextView.class);
        target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
        target.tvSuijin = Utils.findRequiredViewAsType(source, R.id.tv_suijin, "field 'tvSuijin'", TextView.class);
        target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralAccountActivity target = this.target;
        // Throws if the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second call hits the guard above.
        this.target = null;

        target.iv_commodity = null;
        target.tv_title = null;
        target.tv_tag = null;
        target.llBack = null;
        target.tlTitleView = null;
        target.vLine = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.tvNumber = null;
        target.tvSpecification = null;
        target.tvCurrentPrice = null;
        target.llUpDateClick = null;
        target.tvJine = null;
        target.tvTyCount = null;
        target.tvJia = null;
        target.tvChange = null;
        target.tvType = null;
        target.rlAddress = null;
        target.tJiTang = null;
        target.tvPeisong = null;
        target.tvSuijin = null;
        target.etTxt = null;
        target.tvTotal = null;

        // The anonymous listeners hold the activity, so removing them drops those references.
        backClickView.setOnClickListener(null);
        backClickView = null;
        changeClickView.setOnClickListener(null);
        changeClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
    }

    private View backClickView;
    private View changeClickView;
    private View addressClickView;
}
