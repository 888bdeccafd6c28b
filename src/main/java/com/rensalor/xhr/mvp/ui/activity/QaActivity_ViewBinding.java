/*
 * Connects QaActivity to its layout. The list and the empty-state layout are stored in the
 * activity's fields. The back row and the ask link are held only by this binding and get
 * debouncing listeners that call onViewClicked with the clicked view. unbind nulls the two fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class QaActivity_ViewBinding implements Unbinder {
  private QaActivity target;

  private View backView;

  private View qaView;

  public QaActivity_ViewBinding(QaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QaActivity_ViewBinding(final QaActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    // No activity field receives this view, as the description names only the method. The binding
    // keeps its own reference so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qa, "method 'onViewClicked'");
    qaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layoutNoHttp = null;

    backView.setOnClickListener(null);
    backView = null;
    qaView.setOnClickListener(null);
    qaView = null;
  }
}
