/*
 * Connects the fragment's view fields to views in its inflated layout, then releases them again.
 * ButterKnife.bind in the fragment's onCreateView creates this class with the fragment and its
 * root view, and the instance it returns becomes the fragment's unbinder. The constructor looks up
 * each id and assigns the matching field; unbind nulls the same fields and the stored target, so
 * it can succeed only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class wechatBusinessGradeKPIFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    private wechatBusinessGradeKPIFragment target;

    public wechatBusinessGradeKPIFragment_ViewBinding(wechatBusinessGradeKPIFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the description string to
        // name the field, when the id is absent, and it also fails when the view is not of the
        // requested class.
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
        // Line views are held as plain Views, so findRequiredView needs no cast.
        target.icon1_line = Utils.findRequiredView(source, R.id.icon1_line, "field 'icon1_line'");
        target.myOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.myOrderMoney1, "field 'myOrderMoney1'", TextView.class);
        target.orderMoney1 = Utils.findRequiredViewAsType(source, R.id.orderMoney1, "field 'orderMoney1'", TextView.class);
        target.myOrderNumber1 = Utils.findRequiredViewAsType(source, R.id.myOrderNumber1, "field 'myOrderNumber1'", TextView.class);
        target.orderNumber1 = Utils.findRequiredViewAsType(source, R.id.orderNumber1, "field 'orderNumber1'", TextView.class);

        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.icon2_line = Utils.findRequiredView(source, R.id.icon2_line, "field 'icon2_line'");
        target.myOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.myOrderMoney2, "field 'myOrderMoney2'", TextView.class);
        target.orderMoney2 = Utils.findRequiredViewAsType(source, R.id.orderMoney2, "field 'orderMoney2'", TextView.class);
        target.myOrderNumber2 = Utils.findRequiredViewAsType(source, R.id.myOrderNumber2, "field 'myOrderNumber2'", TextView.class);
        target.orderNumber2 = Utils.findRequiredViewAsType(source, R.id.orderNumber2, "field 'orderNumber2'", TextView.class);

        target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
        target.icon3_line = Utils.findRequiredView(source, R.id.icon3_line, "field 'icon3_line'");
        target.myOrderMoney3 = Utils.findRequiredViewAsType(source, R.id.myOrderMoney3, "field 'myOrderMoney3'", TextView.class);
        target.orderMoney3 = Utils.findRequiredViewAsType(source, R.id.orderMoney3, "field 'orderMoney3'", TextView.class);
        target.myOrderNumber3 = Utils.findRequiredViewAsType(source, R.id.myOrderNumber3, "field 'myOrderNumber3'", TextView.class);
        target.orderNumber3 = Utils.findRequiredViewAsType(source, R.id.orderNumber3, "field 'orderNumber3'", TextView.class);

        // Level 4 has only the icon and four figures; there is no icon4_line to look up.
        target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);

        target.myOrderMoney4 = Utils.findRequiredViewAsType(source, R.id.myOrderMoney4, "field 'myOrderMoney4'", TextView.class);
        target.orderMoney4 = Utils.findRequiredViewAsType(source, R.id.orderMoney4, "field 'orderMoney4'", TextView.class);
        target.myOrderNumber4 = Utils.findRequiredViewAsType(source, R.id.myOrderNumber4, "field 'myOrderNumber4'", TextView.class);
        target.orderNumber4 = Utils.findRequiredViewAsType(source, R.id.orderNumber4, "field 'orderNumber4'", TextView.class);

        // Eight status labels, two per level, which getLevel1 to getLevel4 write to.
        target.state1 = Utils.findRequiredViewAsType(source, R.id.state1, "field 'state1'", TextView.class);
        target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
        target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
        target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
        target.state5 = Utils.findRequiredViewAsType(source, R.id.state5, "field 'state5'", TextView.class);
        target.state6 = Utils.findRequiredViewAsType(source, R.id.state6, "field 'state6'", TextView.class);
        target.state7 = Utils.findRequiredViewAsType(source, R.id.state7, "field 'state7'", TextView.class);
        target.state8 = Utils.findRequiredViewAsType(source, R.id.state8, "field 'state8'", TextView.class);
    }

    @Override
    public void unbind() {
        wechatBusinessGradeKPIFragment target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target drops this binding's reference to the fragment.
        this.target = null;

        // Each field assigned in the constructor is set back to null, so the fragment keeps no
        // views from the destroyed layout; a field added to one list must also be added to the
        // other.
        target.icon1 = null;
        target.icon1_line = null;
        target.myOrderMoney1 = null;
        target.orderMoney1 = null;
        target.myOrderNumber1 = null;
        target.orderNumber1 = null;

        target.icon2 = null;
        target.icon2_line = null;
        target.myOrderMoney2 = null;
        target.orderMoney2 = null;
        target.myOrderNumber2 = null;
        target.orderNumber2 = null;

        target.icon3 = null;
        target.icon3_line = null;
        target.myOrderMoney3 = null;
        target.orderMoney3 = null;
        target.myOrderNumber3 = null;
        target.orderNumber3 = null;

        target.icon4 = null;
        target.myOrderMoney4 = null;
        target.orderMoney4 = null;
        target.myOrderNumber4 = null;
        target.orderNumber4 = null;

        target.state1 = null;
        target.state2 = null;
        target.state3 = null;
        target.state4 = null;
        target.state5 = null;
        target.state6 = null;
        target.state7 = null;
        target.state8 = null;
    }
}
