/*
 * Wires the invite dialog's three clickable views to its onViewClicked method and undoes that
 * wiring on unbind. ButterKnife.bind on the dialog builds this class with the window's decor view
 * as the root, and unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  private View viewBtnCancel;

  private View viewBtnInvite;

  private View viewLlClose;

  public InviteDialog_ViewBinding(InviteDialog target) {
    // Lookups start from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and puts the quoted
    // text in its message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    // The debouncing listener drops a click that arrives before the main looper has run again, so
    // a double tap cannot notify and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDialog target = this.target;
    // A second unbind fails here, which is why the dialog nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
