package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Assigns CancelAccountDialog's view fields and routes taps on back and sure to onViewClicked.
 */
public class CancelAccountDialog_ViewBinding implements Unbinder {
  private CancelAccountDialog target;

  private View viewTvBack;

  private View viewTvSure;

  public CancelAccountDialog_ViewBinding(CancelAccountDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountDialog_ViewBinding(final CancelAccountDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops a second tap that arrives in the same frame, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelAccountDialog target = this.target;
    // A second call throws, which is why the dialog nulls its binder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvBack = null;
    target.tvSure = null;
    target.llView = null;

    // Detaching the listeners stops the views from reaching the target through the anonymous
    // handlers after unbinding.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
