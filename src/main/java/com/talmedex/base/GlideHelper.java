/*
 * Glide-based image loading for ImageViews and plain bitmaps. Most ImageView loads build on one
 * request helper, which adds an optional placeholder, then apply a variant such as fit-center, a
 * circle crop, rounded corners or a listener. Several public names just forward to another variant
 * with the same result. GlideRoundTransform is a reusable crop-and-round transformation whose
 * equality and cache key depend on its radius.
 */
package com.talmedex.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talmedex.base.utils.ScreenUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading through Glide for the screens: plain, with a placeholder, rounded, circular (avatars),
 * as a bitmap, or with a listener that sees the result.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    /** Receives a bitmap loaded by GlideImageLoader.loadBitmap. */
    public interface BitmapLoadCallback {
        void onBitmapLoaded(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition);
    }

    public static final class GlideImageLoader {

        private GlideImageLoader() {
        }

        /**
         * Glide.with(view) ties the request to the view's lifecycle. A placeholder of 0 means
         * none; otherwise the same drawable is shown while loading and on failure.
         */
        private static RequestBuilder<Drawable> request(ImageView view, Object model, int placeholder) {
            RequestBuilder<Drawable> r = Glide.with(view).load(model);
            if (placeholder != 0) {
                r = r.placeholder(placeholder).error(placeholder);
            }
            return r;
        }

        public static void load(ImageView view, String url) {
            load(view, url, 0);
        }

        public static void load(ImageView view, String url, int placeholder) {
            request(view, url, placeholder).into(view);
        }

        /** fitCenter shows the whole picture; the listener sees the result first. */
        public static void load(ImageView view, String url, int placeholder, boolean fitCenter, RequestListener<Drawable> listener) {
            // The listener runs before Glide sets the image, and its return value decides whether
            // Glide still sets it.
            RequestBuilder<Drawable> r = request(view, url, placeholder).listener(listener);
            (fitCenter ? r.fitCenter() : r).into(view);
        }

        /**
         * Same as load(view, url): no placeholder.
         */
        public static void loadImage(ImageView view, String url) {
            load(view, url, 0);
        }

        public static void loadImage(ImageView view, int resId) {
            Glide.with(view).load(resId).into(view);
        }

        public static void loadImage(ImageView view, String url, int placeholder) {
            load(view, url, placeholder);
        }

        public static void loadImage(ImageView view, String url, int placeholder, RequestListener<Drawable> listener) {
            request(view, url, placeholder).listener(listener).into(view);
        }

        public static void loadWithListener(ImageView view, String url, int placeholder, RequestListener<Drawable> listener) {
            loadImage(view, url, placeholder, listener);
        }

        public static void loadWithListener(ImageView view, String url, int placeholder, boolean fitCenter, RequestListener<Drawable> listener) {
            load(view, url, placeholder, fitCenter, listener);
        }

        /** Circular, for user pictures. */
        public static void loadAvatar(ImageView view, String url, int placeholder) {
            request(view, url, placeholder).circleCrop().into(view);
        }

        /** Center-cropped with corners rounded by radiusDp. */
        public static void loadRoundImage(ImageView view, String url, int radiusDp) {
            // RoundedCorners needs a radius above 0, so a radius that rounds to 0 px (for example
            // 0 dp) becomes 1 px. CenterCrop comes first so that the corners fall on the final
            // cropped bitmap.
            int px = Math.round(ScreenUtils.dpToPx(view.getContext(), radiusDp));
            request(view, url, 0).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(view);
        }

        public static void loadRoundedImage(ImageView view, String url, int radiusDp) {
            loadRoundImage(view, url, radiusDp);
        }

        public static void loadBitmap(Context context, String url, BitmapLoadCallback callback) {
            // The target is made without a size, so the bitmap loads at its original size. On
            // failure the callback is not called.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    callback.onBitmapLoaded(resource, transition);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /** The avatar loader of the user screens. */
    public static final class ImageLoader {

        private ImageLoader() {
        }

        public static void loadImage(ImageView view, String url, int placeholder) {
            // User pictures are always circular, through loadAvatar.
            GlideImageLoader.loadAvatar(view, url, placeholder);
        }
    }

    /** Center crop, then corners rounded by radius pixels. */
    public static final class GlideRoundTransform extends BitmapTransformation {

        /**
         * Shared by hashCode and the disk cache key, so that two transforms with equal radius hit
         * the same cache entries.
         */
        private static final String ID = "com.talmedex.base.GlideHelper.GlideRoundTransform";
        private final int radius;

        public GlideRoundTransform(Context context, int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping to the output size first means the radius applies in the pixels of the
            // final image.
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, cropped, radius);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Glide requires equals, hashCode and updateDiskCacheKey to agree. Here they all
            // depend only on radius; radius 8 gives ID.hashCode() * 31 + 8.
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // For radius 8 the key is the UTF-8 bytes of ID followed by "8".
            messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
