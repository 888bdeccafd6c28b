// Stand-in for BigImageViewPager (not served by any registry): only the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Image preview. This stand-in has no viewer of its own: start hands the image at the index to
 * whatever app on the device views images, if there is one.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private List<String> mImageList = new ArrayList<>();
    private int mIndex;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList = imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public void start() {
        // The shared instance keeps no screen once it has started.
        Context context = mContext;
        mContext = null;
        if (context == null || mImageList == null || mIndex < 0 || mIndex >= mImageList.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mImageList.get(mIndex)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
