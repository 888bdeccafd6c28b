/*
 * Wires LogisticsInformationActivity to its layout. ll_back_click is looked up, stored as
 * llBackClick and has its taps routed to onViewClicked; the list, head image, name and id views
 * are stored in the activity's fields. unbind clears every field and the listener, and throws if
 * it is called twice.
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

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  /**
   * Holds the ll_back_click view so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view2131296939;

  public LogisticsInformationActivity_ViewBinding(
      LogisticsInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInformationActivity_ViewBinding(
      final LogisticsInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout. The same view then gets the listener,
    // so the field and the click handler share one lookup.
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHeadClick = Utils.findRequiredViewAsType(source, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.recyclerView = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvId = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
