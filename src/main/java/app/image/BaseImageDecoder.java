/*
 * Decodes an ImageDecoder Source for an image-loading pipeline, and subclasses choose the result
 * type. decode reads the format, size strategy, hardware permission and preferred color space from
 * Options. It then builds a header listener that runs once ImageDecoder has read the image header
 * and sets the allocator, memory policy, target size and color space. The listener goes to
 * decodeBitmap, which subclasses implement and which must pass it to their decoding call for these
 * settings to apply.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.DecodeException;
import android.graphics.ImageDecoder.ImageInfo;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.graphics.ImageDecoder.OnPartialImageListener;
import android.graphics.ImageDecoder.Source;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.bitmap.DecodeOptions;
import app.bitmap.Downsampler;
import app.bitmap.SizeStrategy;

import java.io.IOException;

import app.option.DecodeFormat;
import app.option.Options;
import app.option.PreferredColorSpace;
import app.option.ResourceDecoder;

import app.engine.Resource;

@RequiresApi(api = Build.VERSION_CODES.P)
/**
 * ImageDecoder class
 * @param <T> Target type
 */
public abstract class BaseImageDecoder<T> implements ResourceDecoder<Source, T> {

    /**
     * Accepts every source and every option set.
     */
    @Override
    public final boolean handles(@NonNull Source source, @NonNull Options options){
        return true;
    }

    @Nullable
    @Override
    public final Resource<T> decode(@NonNull Source source, final int outWidth, final int outHeight, @NonNull Options options) throws IOException {
        final DecodeFormat decodeFormat = options.get(DecodeOptions.DECODE_FORMAT);
        final SizeStrategy sizeStrategy = options.get(SizeStrategy.DEFAULT);
        // A missing hardware option counts as false.
        final boolean hardwareAllowed = options.get(DecodeOptions.ALLOW_HARDWARE_CONFIG) != null && options.get(DecodeOptions.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace colorSpace = options.get(DecodeOptions.PREFERRED_COLOR_SPACE);

        OnHeaderDecodedListener listener = new OnHeaderDecodedListener() {
            @Override
            public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageInfo info, @NonNull Source source){
                // The hardware allocator is used only when the shared Downsampler allows it for
                // the requested size. EXIF orientation is passed as not needed.
                if (downsampler.isHardwareConfigAllowed(outWidth, outHeight, hardwareAllowed, /*isExifOrientationRequired=*/false)){
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                }
                else{
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                // 低内存策略，允许解码器使用 RGB_565
                if (decodeFormat == DecodeFormat.PREFER_RGB_565){
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                // Returning false makes ImageDecoder abort with the exception instead of returning
                // a partly decoded image.
                decoder.setOnPartialImageListener(new OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull DecodeException e){
                        return false;
                    }
                });

                // 指定解析出来图像大小
                Size size = info.getSize();
                // Integer.MIN_VALUE asks for the source dimension. For example, if the strategy
                // returns 0.25 for a 4000x3000 image, the target becomes 1000x750 after rounding.
                int targetWidth = outWidth == Integer.MIN_VALUE ? size.getWidth() : outWidth;
                int targetHeight = outHeight == Integer.MIN_VALUE ? size.getHeight() : outHeight;
                float imageScaleFactor = sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                final int resizedWidth = Math.round(size.getWidth() * imageScaleFactor);
                final int resizedHeight = Math.round(size.getHeight() * imageScaleFactor);
                if (Log.isLoggable(TAG, Log.VERBOSE)){
                    Log.v(TAG, "Resizing from [" + size.getWidth() + "x" + size.getHeight() + "] to [" + resizedWidth + "x" + resizedHeight + "]"
                        + " scaleFactor: " + imageScaleFactor);
                }
                decoder.setTargetSize(resizedWidth, resizedHeight);

                // 颜色设置
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    // Display P3 is chosen only when it is requested and the source reports a
                    // wide-gamut color space; otherwise sRGB is used.
                    boolean isP3Eligible = colorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null
                        && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(ColorSpace.get(isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        };
        // The subclass performs the actual decode and wraps the result as a Resource<T>.
        return decodeBitmap(source, outWidth, outHeight, listener);
    }

    /**
     * 使用给定的头信息监听器解码图像
     */
    protected abstract Resource<T> decodeBitmap(Source source, int outWidth, int outHeight, OnHeaderDecodedListener listener) throws IOException;

    private static final String TAG = "ImageDecoder";
    /**
     * The shared Downsampler, used here only for the hardware allocator decision.
     */
    final Downsampler downsampler = Downsampler.get();
}
