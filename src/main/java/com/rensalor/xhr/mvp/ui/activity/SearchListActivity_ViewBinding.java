/*
 * Connects the search list screen's layout to its fields and its click handling. The constructor
 * finds each required view by id, stores it in the activity's package-visible field, and attaches
 * a debouncing listener that forwards clicks to the activity's onClick. Clickable views are also
 * kept here so that unbind, after nulling the activity's fields, can detach their listeners;
 * unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private SearchListActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener even after the activity's own
   * field is nulled.
   */
  private View viewLlBack;

  private View viewLlQrcode;

  private View viewEtSearch;

  private View viewLlChangeType;

  private View viewTvSynthesize;

  private View viewTvSalesVolume;

  private View viewTvAscendingOrder;

  private View viewDescendingOrder;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole activity layout.
   */
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the field and
    // method for that error, and castView checks the view type in the same way.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener suppresses rapid repeat clicks; each listener only passes the view
    // to onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onClick'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    viewLlQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_type, "field 'llChangeType' and method 'onClick'");
    target.llChangeType = Utils.castView(view, R.id.ll_change_type, "field 'llChangeType'", LinearLayout.class);
    viewLlChangeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout take no clicks, so each is found and cast in one step and not
    // kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    viewTvSynthesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onClick'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    viewTvSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ascending_order, "field 'tvAscendingOrder' and method 'onClick'");
    target.tvAscendingOrder = Utils.castView(view, R.id.tv_ascending_order, "field 'tvAscendingOrder'", TextView.class);
    viewTvAscendingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.descending_order, "field 'descendingOrder' and method 'onClick'");
    target.descendingOrder = Utils.castView(view, R.id.descending_order, "field 'descendingOrder'", TextView.class);
    viewDescendingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null, which is why hideLoading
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

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlQrcode.setOnClickListener(null);
    viewLlQrcode = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewLlChangeType.setOnClickListener(null);
    viewLlChangeType = null;
    viewTvSynthesize.setOnClickListener(null);
    viewTvSynthesize = null;
    viewTvSalesVolume.setOnClickListener(null);
    viewTvSalesVolume = null;
    viewTvAscendingOrder.setOnClickListener(null);
    viewTvAscendingOrder = null;
    viewDescendingOrder.setOnClickListener(null);
    viewDescendingOrder = null;
  }
}
