/*
 * Writes camera JPEG bytes to a file, then decodes them again, undoes the EXIF rotation, scales
 * the image to screen width, optionally crops a screen-space rectangle, caps the width at a
 * maximum and overwrites the same file with a quality-100 JPEG. readExifRotation and exifToDegrees
 * turn the file's orientation tag into degrees, rotateBitmap applies them, and saveBitmap does the
 * final write.
 */
package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.talmedex.base.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Compresses into memory first and then writes the whole array; write errors are printed and
     * not rethrown.
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the tag is absent, when it holds anything other than the three rotation
     * values, or when the file cannot be read.
     */
    public static int readExifRotation(String path) {
        try {
            ExifInterface exifReader = new ExifInterface(path);
            int exifOrientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            return exifToDegrees(exifOrientation);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * createBitmap can return the input itself when the transform leaves it unchanged, so the
     * input is recycled only when a new bitmap was made. Callers must use the returned bitmap
     * afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap input, float rotation) {
        if (input == null) {
            return null;
        }
        Bitmap rotated = input;
        int width = input.getWidth();
        int height = input.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        rotated = Bitmap.createBitmap(input, 0, 0, width, height, matrix, false);
        if (!rotated.equals(input)) {
            input.recycle();
        }

        return rotated;
    }


    /**
     * 保存并处理图片
     */
    public static File saveScaledImage(Context context, String path, int maxSize, byte[] data, int x, int y, int w, int h, boolean isCut) throws IOException {
        File cleanedFile = new File(path);
        try (FileOutputStream fileOutputStream = new FileOutputStream(cleanedFile, false)) {
            // The raw bytes must be on disk first, because the rotation is read from the file's
            // EXIF tag and not from the decoded bitmap.
            fileOutputStream.write(data);
        }
        //取得图片旋转角度
        int floatExifRotation = readExifRotation(path);

        //解码原始图像并旋转
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return null;
        }
        //修复旋转问题
        bitmap = rotateBitmap(bitmap, floatExifRotation);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Example: a 1080-pixel-wide screen and a rotated 3000x4000 bitmap give a scale of 0.36
        // and a 1080x1440 bitmap.
        float scale = (screenWidth * 1.0f) / bitmap.getWidth();
        int widthScale = (int) (bitmap.getWidth() * scale);
        int heightScale = (int) (bitmap.getHeight() * scale);
        bitmap = Bitmap.createScaledBitmap(bitmap, widthScale, heightScale, true);

        //计算剪切区域
        if (isCut) {
            // The crop rectangle arrives in screen pixels. x and w are mapped by the width ratio,
            // and y and h by the height ratio. Example: with a 1920-pixel-high screen and a
            // 1440-pixel-high bitmap, y = 400 maps to 300.
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x * bitmap.getWidth() / screenWidth, y * bitmap.getHeight() / screenHeight, w * bitmap.getWidth() / screenWidth, h * bitmap.getHeight() / screenHeight);

            bitmap = croppedBitmap;
        }
        if (bitmap != null) {

            //宽度超过 maxSize 时缩放，得到最终图片
            int bitmapWidth = bitmap.getWidth();
            // Example: a maxSize of 800 on a 1080x1440 bitmap gives a factor of about 0.741 and an
            // 800x1066 result after truncation.
            if(bitmapWidth>maxSize){
                float finalScale = (maxSize * 1.0f) / bitmap.getWidth();
                int finalWidthScale = (int) (bitmap.getWidth() * finalScale);
                int finalHeightScale = (int) (bitmap.getHeight() * finalScale);
                bitmap = Bitmap.createScaledBitmap(bitmap, finalWidthScale, finalHeightScale, true);
            }
            // Overwrites the raw bytes written at the start, so the returned file holds the
            // processed image.
            saveBitmap(bitmap, cleanedFile);
        } else {
            return null;
        }
        return cleanedFile;
    }

    /**
     * EXIF 值转角度
     */
    private static int exifToDegrees(int orientation) {
        // The flipped and transposed orientation values fall through to 0, so mirroring is not
        // undone.
        int rotation = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }

        return rotation;
    }

}
