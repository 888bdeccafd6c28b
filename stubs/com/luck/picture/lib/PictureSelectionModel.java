// Stand-in for PictureSelector 2.2 (not served by any registry): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery request being built. forResult hands it to PictureSelectorActivity as extras.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean isCamera = true;
    private boolean compress = false;
    private ArrayList<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** The media already picked, shown as selected. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Starts the picker; its result comes back to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_IS_CAMERA, isCamera);
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureConfig.EXTRA_SELECT_LIST, selectionMedia);
        activity.startActivityForResult(intent, requestCode);
    }
}
