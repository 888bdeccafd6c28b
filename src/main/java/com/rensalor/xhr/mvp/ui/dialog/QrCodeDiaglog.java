/*
 * A dialog that encodes a string into a QR code image and reports clicks on two action texts to a
 * caller-supplied listener as positions. onCreate sets the layout, binds the views, and then
 * builds the bitmap, so image must be set by a constructor before the dialog is shown.
 * onViewClicked maps the bound views' clicks to dismissing or to listener calls, and onStop
 * releases the bindings.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.ZXingUtils;

public class QrCodeDiaglog extends Dialog {

    private Context context;
    private Unbinder mUnbinder;
    ImageView ivQrCode;
    TextView tvQrCode;
    ImageView ivClose;
    TextView tvPreservation;
    TextView tvShare;
    LinearLayout llOption;
    LinearLayout llClose;
    /**
     * Text encoded into the QR bitmap in onCreate; only the second and third constructors set it.
     */
    private String image;
    /**
     * Optional; with the third constructor it stays null and the action clicks do nothing.
     */
    private OnCloseListener listener;
    /**
     * Holds the bitmap shown in ivQrCode for as long as the dialog exists.
     */
    private Bitmap bitmap;

    public QrCodeDiaglog(Activity activity, OnCloseListener listener) {
        super(activity, R.style.FdbDialog);
        // Styles the dialog window through ImmersionBar, with navigation bar handling disabled.
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        context = activity;
        this.listener = listener;
    }

    public QrCodeDiaglog(Activity context, String image, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.image = image;
        this.listener = listener;
    }

    public QrCodeDiaglog(Activity context, String image) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.image = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaglog_qr_code);
        mUnbinder = ButterKnife.bind(this);
        // Both dimensions are the same value converted from dp, so the QR image is square.
        bitmap = ZXingUtils.createQRImage(image, XhrCommonUtils.dip2px(95), XhrCommonUtils.dip2px(95));
        ivQrCode.setImageBitmap(bitmap);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_close:
                break;
            case R.id.tv_preservation:
                // tv_preservation reports position 0 and tv_share reports position 1; the dialog
                // stays open after either click.
                if (listener != null)
                    listener.onClick(0);
                break;
            case R.id.tv_share:
                if (listener != null)
                    listener.onClick(1);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only a real binding, and nulls the field so a second onStop does not unbind
        // again and throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /**
     * Receives 0 for a click on tv_preservation and 1 for a click on tv_share.
     */
    public interface OnCloseListener {
        void onClick(int position);
    }
}
