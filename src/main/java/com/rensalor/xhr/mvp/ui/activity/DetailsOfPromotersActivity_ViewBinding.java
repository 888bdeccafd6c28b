/*
 * Connects DetailsOfPromotersActivity to its layout. It looks up each required view by id in a
 * source view, casts the view to the field's type and stores it on the activity. The back
 * container also gets a debounced click listener that calls onViewClicked. unbind clears those
 * fields and the listener, and can succeed only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsOfPromotersActivity_ViewBinding implements Unbinder {
  private DetailsOfPromotersActivity target;

  private View llBackClickView;

  @UiThread
  public DetailsOfPromotersActivity_ViewBinding(DetailsOfPromotersActivity target) {
    // With only an activity, the source is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsOfPromotersActivity_ViewBinding(final DetailsOfPromotersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_back_click is absent from the source, using the description
    // string in its error. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailsOfPromotersActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.smallLayout = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
