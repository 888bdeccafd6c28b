// Stand-in for the Qiyu customer-service SDK's UnicornVideoPickHelper (not served by any registry): only
// the members this app calls. Its only user, sevenFish.ServiceActivity, closes before creating it,
// since Unicorn.newServiceFragment gives no fragment here; the recorder is not rebuilt.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class UnicornVideoPickHelper {
    public interface UincornVideoSelectListener {
        void onVideoPicked(File file, String mimeType);
    }

    public UnicornVideoPickHelper(Activity activity, UincornVideoSelectListener listener) {
    }

    public void goCaptureVideo(int requestCode) {
    }

    public void onCaptureVideoResult(Intent data) {
    }

    public void onSelectLocalVideoResult(Intent data) {
    }
}
