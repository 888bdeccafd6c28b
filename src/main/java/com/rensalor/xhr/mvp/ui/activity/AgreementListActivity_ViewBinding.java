/*
 * Connects an AgreementListActivity's recycler view to its field and sends taps on ll_back_click
 * to its onViewClicked. The back control has no field on the activity, so its view is kept here
 * only for unbind. unbind clears the field, detaches the listener, and rejects a second call.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class AgreementListActivity_ViewBinding implements Unbinder {
  private AgreementListActivity target;

  private View view2131296939;

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementListActivity_ViewBinding(final AgreementListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, because this view fills no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementListActivity target = this.target;
    // A repeated unbind fails here before touching the already-nulled view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
