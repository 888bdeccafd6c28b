/*
 * Connects MyBargainIngFragment to its layout. The constructor finds the recycler view and the
 * refresh layout by id, checks their types and stores them in the fragment's fields; unbind sets
 * those fields back to null.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBargainIngFragment_ViewBinding implements Unbinder {
    private MyBargainIngFragment target;

    public MyBargainIngFragment_ViewBinding(MyBargainIngFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyBargainIngFragment target = this.target;
        // A second unbind fails, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smallLayout = null;
    }
}
