/*
 * Binds the RecyclerView of IntegralDetailFragment by id and throws if it is absent or not a
 * RecyclerView. unbind nulls the field and throws on a second call, because the target reference
 * is cleared first.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class IntegralDetailFragment_ViewBinding implements Unbinder {
    private IntegralDetailFragment target;

    public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
        this.target = target;

        target.rlDetailList = Utils.findRequiredViewAsType(source, R.id.rl_detail_list, "field 'rlDetailList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDetailList = null;
    }
}
