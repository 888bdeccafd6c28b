/*
 * Loads images into ImageViews through Glide in a fixed set of styles: circular avatars,
 * center-cropped images with rounded corners and shape-specific placeholders, blurred images, and
 * bitmaps that resize their view to a given width. Every public method follows the same path. It
 * takes a host object, picks the Glide.with overload for an Activity, a support Fragment or a
 * Context, skips the load when that host cannot start one, then builds transformations and
 * options. The request goes either to the view or to a custom target. The only shared state is the
 * static placeholder ids and the avatar options; WaterFallTarget stores its request on the view.
 */
package com.rensalor.xhr.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.rensalor.xhr.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Static helpers only. Every method tests for Activity before the other host types, and the order
 * matters: an Activity is also a Context, so testing Context first would skip the
 * destroyed-Activity check.
 */
public class GlideUtils {

    /**
     * Placeholder read by cornerWith11. These ids are public and non-final, so reassigning one
     * changes the placeholder for every later call that reads it.
     */
    public static int BG_KBB_COMMON = R.drawable.ic_empty_img11;
    /**
     * Placeholder read by cornerWith43 and by both cornerSelfAdaption methods.
     */
    public static int BG_KBB_COMMON_LONG = R.drawable.ic_empty_long43;
    /**
     * Placeholder read only by cornerWith34.
     */
    public static int BG_KBB_HOME_34 = R.drawable.ic_empty_long34;
    /**
     * Placeholder read only by homeAd.
     */
    public static int BG_KBB_HOME_AD = R.drawable.ic_empty_banner;
    /**
     * Its value is copied into headOption when the class initializes, so assigning a new id later
     * does not change the avatar placeholder; only a rebuilt headOption picks it up.
     */
    public static int HEAD_PLACE_HOLDER = R.drawable.ic_round_xhr;
    /**
     * Shared by every headRound call: a circle crop, the avatar placeholder and
     * DiskCacheStrategy.ALL, which caches both the source data and the transformed result. The
     * field is public and non-final, so reassigning it changes all later avatar loads.
     */
    public static RequestOptions headOption =
            new RequestOptions().
                    transform(new CircleCrop()).
                    placeholder(HEAD_PLACE_HOLDER).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate();

    /**
     * Shows url as a circle. A null host returns at once and the view keeps whatever it showed. A
     * host that is none of Activity, support Fragment or Context also matches no branch and
     * nothing is loaded. url is handed to Glide unchanged, so it may be any model Glide accepts.
     */
    public static void headRound(Object t, Object url, ImageView iv) {
        if (t == null) return;
        // A new factory is built per call. 300 is the fade duration in milliseconds, and enabling
        // cross-fade fades the placeholder out while the image fades in, instead of drawing the
        // image over it.
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            // Glide refuses to start a load for a destroyed Activity, so the call is skipped and
            // the view is left as it is.
            if (!context.isDestroyed()) {
                Glide.with(context)
                        .load(url)
                        .apply(headOption)
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            // Glide.with(Fragment) needs an attached fragment. getActivity() is null before attach
            // and after detach, so the load is skipped then. Only the support-library Fragment
            // matches this branch; a framework Fragment is neither this type nor a Context and
            // falls through every branch.
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(headOption).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            // Reached for any other Context, such as the Application. The request is then not
            // paused or cleared with a screen's lifecycle, unlike the two branches above.
            Glide.with((Context) t).load(url).apply(headOption).transition(DrawableTransitionOptions.with(factory)).into(iv);
        }
    }


    //加载圆角比例  宽/高=1
    public static void cornerWith11(Object t, Object url, ImageView iv, int corner) {
        // Center crop runs before the rounded corners, so the corners are cut on the
        // already-cropped bitmap and stay visible at the view's edges. The radius goes to the
        // transformation with no dp conversion, zero margin and all four corners, unlike the
        // cornerSelfAdaption methods, which convert it first.
        if (t == null) return;
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        // Same three-branch host dispatch as headRound. Among cornerWith11, cornerWith43,
        // cornerWith34 and homeAd, only the placeholder id differs.
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                // bitmapTransform creates new options holding the transformation. The placeholder
                // and cache strategy are chained onto those same options before apply merges them
                // into the request.
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_COMMON).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_COMMON).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t).load(url).apply(RequestOptions.bitmapTransform(transformations)
                    .placeholder(BG_KBB_COMMON).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);

        }
    }


    //加载圆角比例  宽/高=4/3
    public static void cornerWith43(Object t, Object url, ImageView iv, int corner) {
        // Identical to cornerWith11 except for the BG_KBB_COMMON_LONG placeholder. The ratio named
        // above is not enforced by this code.
        if (t == null) return;
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t).load(url).apply(RequestOptions.bitmapTransform(transformations)
                    .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);

        }
    }


    //加载圆角比例  宽/高=3/4
    public static void cornerWith34(Object t, Object url, ImageView iv, int corner) {
        // Identical to cornerWith11 except for the BG_KBB_HOME_34 placeholder. The ratio named
        // above is not enforced by this code.
        if (t == null) return;
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_HOME_34).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .placeholder(BG_KBB_HOME_34).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t).load(url).apply(RequestOptions.bitmapTransform(transformations)
                    .placeholder(BG_KBB_HOME_34).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);

        }

    }


    //加载圆角比例   不设置默认占位图
    public static void cornerWithNoBg(Object t, Object url, ImageView iv, int corner) {
        // No placeholder is set, so the view shows no drawable while the load runs and then
        // cross-fades into the image. Cropping, corners and caching match cornerWith11.
        if (t == null) return;
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(RequestOptions.bitmapTransform(transformations)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t).load(url).apply(RequestOptions.bitmapTransform(transformations)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.with(factory)).into(iv);

        }

    }


    //加载圆角图片（圆角单位dp），不调整控件尺寸

    public static void cornerSelfAdaptionWithOutReset(Object t, Object url, final ImageView iv, int width, int corner) {
        // The bitmap goes to an anonymous SimpleTarget instead of to the view, so the view's size
        // does not shape the request. The no-argument SimpleTarget asks for the image's original
        // size, so CenterCrop keeps the bitmap's dimensions and only the corners change.
        if (t == null) return;
        // corner is passed through XhrCommonUtils.dip2px before use, so callers pass dp here,
        // while the other corner methods take the radius unconverted.
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(XhrCommonUtils.dip2px(corner), 0, RoundedCornersTransformation.CornerType.ALL));
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {

                                  @Override
                                  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                      // Only the bitmap is set; the view's layout params stay as
                                      // they were, which is the difference from
                                      // cornerSelfAdaption. There is no cross-fade, because the
                                      // target sets the bitmap directly. Glide does not link this
                                      // target to iv, so another load into iv does not cancel this
                                      // one, and whichever finishes last sets the bitmap.
                                      iv.setImageBitmap(resource);
                                  }
                              }
                        );
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                iv.setImageBitmap(resource);
                            }
                        });
        } else if (t instanceof Context) {
            Glide.with((Context) t)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformations)
                            .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            iv.setImageBitmap(resource);
                        }
                    });

        }
    }

    //加载圆角图片（圆角单位dp），按给定宽度等比调整控件尺寸

    public static void cornerSelfAdaption(Object t, Object url, final ImageView iv, final int width, int corner) {
        if (t == null) return;
        // Same request as cornerSelfAdaptionWithOutReset; only what happens once the bitmap
        // arrives differs.
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(XhrCommonUtils.dip2px(corner), 0, RoundedCornersTransformation.CornerType.ALL));
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {

                                  @Override
                                  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                      iv.setImageBitmap(resource);
                                      // Scales the view so its width equals width and its height
                                      // keeps the bitmap's aspect ratio. Example: width 540 and a
                                      // 1080x720 bitmap give radio 0.5, so w = 540 and h = 360. w
                                      // equals width up to float rounding, and the int casts
                                      // truncate.
                                      float radio = (float) width / (float) resource.getWidth();
                                      int w = (int) (resource.getWidth() * radio);
                                      int h = (int) (resource.getHeight() * radio);
                                      // iv must already have layout params, that is, sit inside a
                                      // parent layout. The params object is changed in place and
                                      // set back so the view is laid out again with the new size.
                                      ViewGroup.LayoutParams params = iv.getLayoutParams();
                                      params.width = w;
                                      params.height = h;
                                      iv.setLayoutParams(params);
                                  }
                              }
                        );
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Same set-then-resize steps as the Activity branch, for an
                                // attached support Fragment.
                                iv.setImageBitmap(resource);
                                float radio = (float) width / (float) resource.getWidth();
                                int w = (int) (resource.getWidth() * radio);
                                int h = (int) (resource.getHeight() * radio);
                                ViewGroup.LayoutParams params = iv.getLayoutParams();
                                params.width = w;
                                params.height = h;
                                iv.setLayoutParams(params);
                            }
                        });
        } else if (t instanceof Context) {
            Glide.with((Context) t)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformations)
                            .placeholder(BG_KBB_COMMON_LONG).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Same set-then-resize steps as the Activity branch, for any other
                            // Context.
                            iv.setImageBitmap(resource);
                            float radio = (float) width / (float) resource.getWidth();
                            int w = (int) (resource.getWidth() * radio);
                            int h = (int) (resource.getHeight() * radio);
                            ViewGroup.LayoutParams params = iv.getLayoutParams();
                            params.width = w;
                            params.height = h;
                            iv.setLayoutParams(params);
                        }
                    });

        }
    }


    /**
     * Rounds only the corners selected by cornerType, for example just the top pair, after a
     * center crop, with the radius unconverted. It sets no placeholder and no disk cache strategy,
     * so Glide's default caching applies, unlike the other corner methods, which cache ALL.
     */
    public static void cornerAuth(Object t, Object url, ImageView iv, int corner, RoundedCornersTransformation.CornerType cornerType) {
        if (t == null) return;
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, cornerType));
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformations)).transition(DrawableTransitionOptions.with(factory)).into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f).load(url).apply(RequestOptions.bitmapTransform(transformations)).transition(DrawableTransitionOptions.with(factory)).into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t).load(url).apply(RequestOptions.bitmapTransform(transformations)).transition(DrawableTransitionOptions.with(factory)).into(iv);

        }
    }


    /**
     * Applies only a BlurTransformation with radius 80: no crop, placeholder, transition or cache
     * setting. The three host branches differ only in which Glide.with overload they call.
     */
    public static void Blur(Object t, Object url, ImageView iv) {
        if (t == null) return;
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(80)))

                        .into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(80)))

                        .into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(80)))

                    .into(iv);
        }
    }


    //广告位
    public static void homeAd(Object t, Object url, ImageView iv, int corner) {
        if (t == null) return;
        // Same crop, corners, cross-fade and caching as cornerWith11; only the placeholder is
        // BG_KBB_HOME_AD.
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        DrawableCrossFadeFactory factory
                = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_HOME_AD).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv);
            }
        } else if (t instanceof Fragment) {
            Fragment f = (Fragment) t;
            if (null != f.getActivity())
                Glide.with(f)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transformations)
                                .placeholder(BG_KBB_HOME_AD)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv);
        } else if (t instanceof Context) {
            Glide.with((Context) t)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformations)
                            .placeholder(BG_KBB_HOME_AD)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(iv);

        }
    }


    /**
     * 瀑布流图片设置
     *
     * @param t           activity或Fragment或Context
     * @param url         需要加载的图片链接
     * @param iv          被设置ImageView
     * @param imageWidth  图片宽
     * @param cornerRadius 圆角大小
     * @param cornerType  圆角类型
     */

    public static void LoadWaterFallsImage(Object t, Object url, ImageView iv, int imageWidth, int cornerRadius, RoundedCornersTransformation.CornerType cornerType) {
        // Sets no placeholder, transition or cache strategy. The decoded bitmap goes to a new
        // WaterFallTarget, which sets it and resizes iv to imageWidth while keeping the bitmap's
        // aspect ratio.
        if (t == null) return;
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0, cornerType));
        if (t instanceof Activity) {
            Activity context = (Activity) t;
            if (!context.isDestroyed()) {
                Glide.with(context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(transformations)).
                        into(new WaterFallTarget(iv, imageWidth));
            }
        } else if (t instanceof Fragment) {
            Fragment fragment = (Fragment) t;
            if (null != fragment.getActivity())
                Glide.with(fragment).asBitmap().load(url).apply(RequestOptions.bitmapTransform(transformations)).
                        into(new WaterFallTarget(iv, imageWidth));
        } else {
            // This last branch has no instanceof check, unlike the other methods, so t must be a
            // Context by the time it gets here.
            Glide.with((Context) t).asBitmap().load(url).apply(RequestOptions.bitmapTransform(transformations)).
                    into(new WaterFallTarget(iv, imageWidth));
        }
    }

    /**
     * Holds the view and the width to fit. As a SimpleTarget it asks for the original image size,
     * so the fitting happens through layout params in onResourceReady rather than while decoding.
     */
    private static class WaterFallTarget extends SimpleTarget<Bitmap> {

        private ImageView imageView;

        private int imageViewWidht;

        public WaterFallTarget(ImageView iv, int imageWidth) {
            imageView = iv;
            imageViewWidht = imageWidth;
        }

        // The request is kept on the view, as Glide keeps its own view targets' requests, so a new
        // load into a recycled cell cancels the load still running for the cell's previous item.
        @Override
        public void setRequest(Request request) {
            // The view's plain tag is used, so code that stores its own object with setTag on the
            // same ImageView overwrites the request, and getRequest then finds none.
            imageView.setTag(request);
        }

        @Override
        public Request getRequest() {
            // Returns null when the tag holds anything other than a Request, which Glide takes to
            // mean there is no earlier request to clear.
            return imageView.getTag() instanceof Request ? (Request) imageView.getTag() : null;
        }

        //按目标宽度等比调整控件尺寸
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            imageView.setImageBitmap(resource);

            // Example: imageViewWidht 300 and a 600x900 bitmap give radio 0.5, so the view becomes
            // 300x450. The casts truncate, so a height of 0.5 × 901 = 450.5 becomes 450.
            float radio = (float) imageViewWidht / (float) resource.getWidth();

            int w = (int) (resource.getWidth() * radio);

            int h = (int) (resource.getHeight() * radio);

            // getLayoutParams must return non-null, so the view has to be in a layout before the
            // load finishes.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();

            params.width = w;
            params.height = h;

            imageView.setLayoutParams(params);
        }
    }


}
