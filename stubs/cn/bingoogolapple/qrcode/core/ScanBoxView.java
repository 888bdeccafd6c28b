// Stand-in for BGAQRCode-Android (not served by any registry): only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/** The scan frame drawn over the camera preview; here it only carries its tip text. */
public class ScanBoxView extends View {
    private String mTipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }
}
