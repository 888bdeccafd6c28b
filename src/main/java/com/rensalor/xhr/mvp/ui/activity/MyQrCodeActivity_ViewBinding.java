/*
 * Connects the QR code screen's views to the activity's fields and sends taps on the back row and
 * the save label to its one onViewClicked handler. The constructor looks up each required view by
 * id under the given root and casts it to the field's type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind then clears every field, and it may run only
 * once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  private View boundLlBackClickView;
  private View boundTvSaveClickView;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's view tree.
   */
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    boundLlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_click, "field 'tvSaveClick' and method 'onViewClicked'");
    target.tvSaveClick = Utils.castView(view, R.id.tv_save_click, "field 'tvSaveClick'", TextView.class);
    boundTvSaveClickView = view;
    // Both listeners pass on the clicked view itself, so onViewClicked tells the back row and the
    // save label apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivQrBg = Utils.findRequiredViewAsType(source, R.id.iv_qr_bg, "field 'ivQrBg'", ImageView.class);
    target.ivQrLine = Utils.findRequiredViewAsType(source, R.id.iv_qr_line, "field 'ivQrLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // target is cleared on the first call, so a second call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.flTag = null;
    target.ivQrCode = null;
    target.tvSaveClick = null;
    target.ivQrBg = null;
    target.ivQrLine = null;

    // After the fields are cleared, these stored references are the only way left to reach the two
    // clickable views and remove their listeners.
    boundLlBackClickView.setOnClickListener(null);
    boundLlBackClickView = null;
    boundTvSaveClickView.setOnClickListener(null);
    boundTvSaveClickView = null;
  }
}
