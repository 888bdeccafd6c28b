package com.rensalor.xhr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Image loader handed to the customer-service SDK (Unicorn.init); loads with Picasso and reports
 * the bitmap to the SDK's listener. Must be called on the main thread, as Picasso's into() is.
 */
public class PicassoImageLoader implements UnicornImageLoader {

    private final Context context;

    /**
     * Picasso keeps only a weak reference to a Target, so each target is held here until it has
     * reported.
     */
    private final Set<Target> targets = new HashSet<>();

    public PicassoImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(final String uri, int width, int height, final ImageLoaderListener listener) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                listener.onLoadComplete(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
                listener.onLoadFailed(new Exception("image not loaded: " + uri));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        RequestCreator request = Picasso.with(context).load(uri);
        // centerCrop needs both sizes; a size of 0 or less loads the image at its own size.
        if (width > 0 && height > 0) {
            request.resize(width, height).centerCrop();
        }
        request.into(target);
    }
}
