/*
 * Chooses a byte encoder by the drawable's runtime class. Bitmap drawables go through the bitmap
 * transcoder and GIF drawables through the GIF transcoder, both supplied by the caller.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.option.h_2;

import v.v_2;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final w.e_2 bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull w.e_2 bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
                                   @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder){
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Override
    public @Nullable v_2<byte[]> transcode(@NonNull v_2<Drawable> toTranscode, @NonNull h_2 options) {
        Drawable drawable = toTranscode.get();
        if(drawable instanceof BitmapDrawable){
            // The bitmap is taken out of the drawable and passed, together with bitmapPool, to
            // build a fresh bitmap resource for the bitmap transcoder.
            return bitmapTranscoder.transcode(b0.e_2.e(((BitmapDrawable)drawable).getBitmap(),bitmapPool),options);
        }else if(drawable instanceof GifDrawable){
            return gifTranscoder.transcode(castToGif(toTranscode),options);
        }

        // Any other drawable type yields null, so callers must treat null as no conversion
        // available.
        return null;
    }

    @NonNull
    private static v_2<GifDrawable> castToGif(@NonNull v_2<Drawable> toTranscode) {
        // An unchecked cast through a wildcard; it holds only because the instanceof check in
        // transcode has already shown that the drawable is a GifDrawable.
        return (v_2<GifDrawable>)(v_2<?>)toTranscode;
    }
}
