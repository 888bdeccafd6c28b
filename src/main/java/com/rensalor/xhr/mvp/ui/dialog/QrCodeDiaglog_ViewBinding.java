/*
 * Binds the QR code dialog's image, caption, close icon, two action texts, option row and close
 * row by id. It attaches debounced click listeners to five of these views, and each listener
 * forwards the clicked view to the dialog's onViewClicked(View). The one-argument constructor
 * searches the dialog window's decor view, so the layout must already be set. Every lookup throws
 * if its id is missing or its view has the wrong type, and the quoted text names the failing
 * field. unbind nulls the seven fields and removes all five listeners. A second call throws
 * because the target is cleared first.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class QrCodeDiaglog_ViewBinding implements Unbinder {
  private QrCodeDiaglog target;

  /**
   * Each clickable view is saved here only so unbind can remove its listener later.
   */
  private View viewIvQrCode;

  private View viewIvClose;

  private View viewTvPreservation;

  private View viewTvShare;

  private View viewLlClose;

  public QrCodeDiaglog_ViewBinding(QrCodeDiaglog target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeDiaglog_ViewBinding(final QrCodeDiaglog target, View source) {
    this.target = target;

    View view;
    // The QR image is also clickable and is forwarded to onViewClicked like the other controls.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so rapid taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caption is bound as a field only and gets no listener.
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The action texts are routed through the same handler, which turns their ids into listener
    // positions.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onViewClicked'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    viewTvPreservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The option row is a plain field binding without a click listener.
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so any later unbind call hits the
    // exception below.
    QrCodeDiaglog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvQrCode = null;
    target.ivClose = null;
    target.tvPreservation = null;
    target.tvShare = null;
    target.llOption = null;
    target.llClose = null;

    // Clearing each listener removes the anonymous class's reference to the dialog from that view.
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvPreservation.setOnClickListener(null);
    viewTvPreservation = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
