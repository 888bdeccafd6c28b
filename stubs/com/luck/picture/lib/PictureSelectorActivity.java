// Stand-in for PictureSelector 2.2 (not served by any registry): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;

/**
 * The device's gallery and camera, which this machine does not have. It shows nothing and picks
 * nothing: it returns RESULT_CANCELED unless whoever drives it (a test) sets its result, with the
 * picked media as PictureConfig.EXTRA_RESULT_SELECTION. The request is in its intent's extras
 * (PictureConfig.EXTRA_*).
 */
public class PictureSelectorActivity extends Activity {
}
