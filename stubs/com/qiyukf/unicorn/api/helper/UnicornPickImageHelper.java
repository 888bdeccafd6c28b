// Stand-in for the Qiyu customer-service SDK's UnicornPickImageHelper (not served by any registry): only
// the members this app calls. Its only user, sevenFish.ServiceActivity, closes before creating it,
// since Unicorn.newServiceFragment gives no fragment here; the picker is not rebuilt.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class UnicornPickImageHelper {
    public interface SendImageCallback {
        void sendImage(File file, String displayName, boolean isOrigin);
    }

    public UnicornPickImageHelper(Activity activity, SendImageCallback callback) {
    }

    public void goUnicornAlbum(int requestCode) {
    }

    public void goUnicornCapturePhoto(int requestCode) {
    }

    public void onAlbumResult(Intent data) {
    }

    public void onCapturePhotoResult(Intent data, int processRequestCode) {
    }

    public void onCapturePhotoPorcessResult(Intent data, int captureRequestCode) {
    }
}
