package com.car.lanrovia.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap as PNG bytes (WeChat share thumbnails, which the SDK drops over 64 KB); with recycle the bitmap is
     * recycled afterwards. PNG is lossless and Android ignores its quality; a JVM host's encoder takes 0 as full deflate.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
