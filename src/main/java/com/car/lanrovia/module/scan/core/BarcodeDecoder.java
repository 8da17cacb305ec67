/*
 * Holds one shared set of ZXing decode hints and uses it to read a code from an image file. The
 * file is decoded once for its size, then decoded again with downsampling, turned into luminance
 * data, and passed to a MultiFormatReader.
 */
package com.car.lanrovia.module.scan.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The ZXing hints shared by the camera scanner and the decoding of a picture file.
 */
public class BarcodeDecoder {
    /**
     * Filled once in the static block, and every caller shares the same map instance.
     */
    public static final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    static {
        // Limits the reader to these five formats, so a code in any other format is not found.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.DATA_MATRIX);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER makes the search more thorough at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /** Decodes the code in a picture file, read at most about 800 px a side; null if none is found. */
    public static String decodeFile(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The longest side is divided by 800. A 4000 x 3000 picture gives 5, and a 600 x 400
            // picture gives 0, which is raised to 1 so the picture is read at full size.
            int sample = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // decode throws when no code is found. That and any read failure land in the catch and
            // give null.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
