/*
 * Connects an AddressAdministrationActivity's four views to its fields and sends taps on its back
 * and add_new controls to onViewClicked. The constructor finds each view under a source view and
 * keeps both clickable views in fields. unbind uses them to remove their listeners after clearing
 * the activity's fields. A second unbind call is rejected.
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

public class AddressAdministrationActivity_ViewBinding implements Unbinder {
  private AddressAdministrationActivity target;

  private View view2131296939;

  private View view2131296347;

  @UiThread
  public AddressAdministrationActivity_ViewBinding(AddressAdministrationActivity target) {
    // Searches the window's decor view, so every bound id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAdministrationActivity_ViewBinding(final AddressAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if ll_back_click is not under source.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
    // add_new has no field on the activity. Only its click is bound, and the view is kept just so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.add_new, "method 'onViewClicked'");
    view2131296347 = view;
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
    AddressAdministrationActivity target = this.target;
    // Rejects a repeated unbind before the view fields, already nulled, are used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.layoutNoHttp = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
