/*
 * Converts a decoded bitmap resource into compressed bytes, using JPEG at quality 100 unless
 * another format and quality are passed to the constructor.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import app.option.h_2;

import v.v_2;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapBytesTranscoder(){
        this(Bitmap.CompressFormat.JPEG,100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality){
        this.compressFormat = compressFormat;
        this.quality = quality;
    }


    @Override
    public @Nullable v_2<byte[]> transcode(@NonNull v_2<Bitmap> toTranscode, @NonNull h_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(compressFormat,quality,os);
        // The input resource is recycled right after compression, so callers must not use it once
        // transcode returns. The result wraps the whole output array.
        toTranscode.recycle();//告知图片使用完成
        return new c0.b_2(os.toByteArray());
    }
}
