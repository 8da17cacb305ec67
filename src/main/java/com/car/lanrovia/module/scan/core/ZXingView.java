/*
 * Camera scan view that decodes each preview frame with one reusable ZXing MultiFormatReader,
 * configured from BarcodeDecoder.hints. decodeFrame treats the whole width-by-height frame as
 * luminance data and binarizes it with HybridBinarizer. It returns the decoded text, or null when
 * no code is found or any exception is thrown. The reader is reset after every attempt so no
 * per-frame state carries into the next frame.
 */
package com.car.lanrovia.module.scan.core;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXingView extends CameraScanView {
    private MultiFormatReader mMultiFormatReader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initReader();
    }

    private void initReader() {
        mMultiFormatReader = new MultiFormatReader();
        mMultiFormatReader.setHints(BarcodeDecoder.hints);
    }

    @Override
    public String decodeFrame(byte[] data, int width, int height) {
        Result rawResult = null;
        try {
            // Reads the first width*height bytes as the luminance plane, uses the full frame as
            // the crop and applies no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            rawResult = mMultiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            // no code found in this frame
        } finally {
            mMultiFormatReader.reset();
        }

        return rawResult != null ? rawResult.getText() : null;
    }
}
