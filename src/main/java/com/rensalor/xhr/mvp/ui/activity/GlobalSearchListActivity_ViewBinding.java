/*
 * Connects GlobalSearchListActivity's layout views to its bound fields and routes clicks on eight
 * of them to the activity's onClick; unbind undoes all of it. The constructor finds each view by
 * id in the source view, casts it and assigns it. For each clickable view it also keeps a
 * reference in one of the number-named fields so unbind can remove its listener. unbind may run
 * only once, and afterwards all ten of the activity's view fields are null.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks that the bindings have already been cleared.
     */
    private GlobalSearchListActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener; the RecyclerView
     * and refresh layout have no such field.
     */
    private View view2131296938;
    private View view2131297042;
    private View view2131296654;
    private View view2131296947;
    private View view2131297979;
    private View view2131297915;
    private View view2131297590;
    private View view2131296587;

    @UiThread
    public GlobalSearchListActivity_ViewBinding(GlobalSearchListActivity target) {
        // Looks views up from the window's decor view, so any view in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GlobalSearchListActivity_ViewBinding(final GlobalSearchListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        // castView throws if the view found is not a LinearLayout, naming the field in the
        // message.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296938 = view;
        // The debouncing listener drops extra clicks posted in the same frame, then passes the
        // clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onClick'");
        target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_type, "field 'llChangeType' and method 'onClick'");
        target.llChangeType = Utils.castView(view, R.id.ll_change_type, "field 'llChangeType'", LinearLayout.class);
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views take no click handler, so each is found and cast in one call and not
        // stored for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
        target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        view2131297979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onClick'");
        target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        view2131297915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ascending_order, "field 'tvAscendingOrder' and method 'onClick'");
        target.tvAscendingOrder = Utils.castView(view, R.id.tv_ascending_order, "field 'tvAscendingOrder'", TextView.class);
        view2131297590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.descending_order, "field 'descendingOrder' and method 'onClick'");
        target.descendingOrder = Utils.castView(view, R.id.descending_order, "field 'descendingOrder'", TextView.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchListActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields sees null, which is why hideLoading
        // checks smallLayout.
        target.llBack = null;
        target.llQrcode = null;
        target.etSearch = null;
        target.llChangeType = null;
        target.recyclerView = null;
        target.smallLayout = null;
        target.tvSynthesize = null;
        target.tvSalesVolume = null;
        target.tvAscendingOrder = null;
        target.descendingOrder = null;

        // Each listener is removed before the view reference is dropped, so the view no longer
        // holds a listener that points back to the activity.
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;
        view2131297979.setOnClickListener(null);
        view2131297979 = null;
        view2131297915.setOnClickListener(null);
        view2131297915 = null;
        view2131297590.setOnClickListener(null);
        view2131297590 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
    }
}
