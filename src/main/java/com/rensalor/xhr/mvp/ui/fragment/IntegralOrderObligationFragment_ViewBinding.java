/*
 * Binds the RecyclerView with id rv_list into IntegralOrderObligationFragment.rvList and throws if
 * it is missing or of another type. unbind nulls the field and throws if called again after the
 * target was cleared.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IntegralOrderObligationFragment_ViewBinding implements Unbinder {
    private IntegralOrderObligationFragment target;

    public IntegralOrderObligationFragment_ViewBinding(IntegralOrderObligationFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralOrderObligationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
