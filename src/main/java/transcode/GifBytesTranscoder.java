/*
 * Builds the byte result from the buffer held by the GIF drawable, instead of recompressing frames
 * through Bitmap.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import app.option.h_2;

import v.v_2;

public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public @Nullable v_2<byte[]> transcode(@NonNull v_2<GifDrawable> toTranscode, @NonNull h_2 options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new c0.b_2(m0.a_2.d(byteBuffer));
    }

}
