package com.rensalor.xhr.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Picasso image loading for avatars and waterfall (staggered grid) cells. Must be called on the
 * main thread, as Picasso's into() is. A null activity (a detached fragment) loads nothing.
 */
public class PicassoUtils {

    private static PicassoUtils instance;

    /**
     * Picasso keeps only a weak reference to a Target, so each waterfall target is held here
     * until it has reported.
     */
    private final Set<Target> targets = new HashSet<>();

    /**
     * The waterfall target still loading for each view, so a rebound view drops its earlier load.
     */
    private final Map<ImageView, Target> viewTargets = new HashMap<>();

    public static synchronized PicassoUtils getinstance() {
        if (instance == null) {
            instance = new PicassoUtils();
        }
        return instance;
    }

    /**
     * Round avatar with the avatar placeholder (also shown for an empty url or a failed load).
     */
    public void LoadHeadImage(Activity activity, String url, ImageView imageView) {
        if (activity == null) {
            return;
        }
        Picasso.with(activity).load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(GlideUtils.HEAD_PLACE_HOLDER)
                .error(GlideUtils.HEAD_PLACE_HOLDER)
                .transform(new CircleTransformation())
                .into(imageView);
    }

    /**
     * The image with rounded corners of cornerDp dp (0 for none).
     */
    public void LoadWaterFallsImage(Activity activity, String url, ImageView imageView, float cornerDp) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestCreator request = Picasso.with(activity).load(url);
        int radius = PhoneUtils.dp2px(activity, cornerDp);
        if (radius > 0) {
            request.transform(new RoundCornerTransformation(radius));
        }
        request.into(imageView);
    }

    /**
     * Waterfall cell whose size is not known yet: the image is shown at the cell width (the
     * view's width, or half the screen before the view is laid out) with the height following
     * the image's ratio; the view gets that height, and the listener gets the width and height so
     * later binds can resize to them directly.
     */
    public void LoadWaterFallsImage(Activity activity, String url, final ImageView imageView, float cornerDp,
                                    final GetImageSizeListener listener) {
        cancelWaterFallsTarget(imageView);
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        final int width = imageView.getWidth() > 0 ? imageView.getWidth() : XhrCommonUtils.getScreenWidth() / 2;
        final int radius = PhoneUtils.dp2px(activity, cornerDp);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                viewTargets.values().remove(this);
                int height = (int) ((float) width * bitmap.getHeight() / bitmap.getWidth());
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    imageView.setLayoutParams(params);
                }
                imageView.setImageBitmap(radius > 0 ? roundCorners(bitmap, radius) : bitmap);
                if (listener != null) {
                    listener.getImageSizeEvent(width, height);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
                viewTargets.values().remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        viewTargets.put(imageView, target);
        Picasso.with(activity).load(url).into(target);
    }

    private void cancelWaterFallsTarget(ImageView imageView) {
        Target previous = viewTargets.remove(imageView);
        if (previous != null) {
            targets.remove(previous);
            Picasso.with(imageView.getContext()).cancelRequest(previous);
        }
    }

    private static Bitmap roundCorners(Bitmap source, int radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }

    private static class RoundCornerTransformation implements Transformation {
        private final int radius;

        RoundCornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap output = roundCorners(source, radius);
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            return "roundCorner" + radius;
        }
    }

    private static class CircleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            if (squared != source) {
                source.recycle();
            }
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            squared.recycle();
            return output;
        }

        @Override
        public String key() {
            return "circle";
        }
    }

    public interface GetImageSizeListener {
        /**
         * @param width  the cell width the image was shown at
         * @param height the height for that width
         */
        void getImageSizeEvent(int width, int height);
    }
}
