/*
 * Writes images to storage and registers them with the system gallery. insertImage hands an
 * existing file to MediaStore and broadcasts a media-scan request for it. The two saveBitmapToFile
 * overloads, one taking a path and one a File, create missing parent folders, compress the bitmap
 * at quality 100 into the file and return what compress reports. Each method catches any exception
 * and logs it, and the save methods then return false.
 */
package com.talmedex.base.util;

import com.talmedex.base.utils.ApplicationUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片操作工具
 */

public class BitmapUtil {

    /**
     * 将图片插入手机系统图片库
     *
     * @param file 图片文件
     */
    public static void insertImage(File file) {
        try {
            // The result of insertImage is not used; if it throws, the error is logged and the
            // scan broadcast below is skipped.
            MediaStore.Images.Media.insertImage(ApplicationUtils.getInstance().getApplication()
                    .getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            ApplicationUtils.getInstance().getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
        }
    }

    /**
     * 保存图片到文件中
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePathAndName) {
        boolean result = false;
        try {
            File file = new File(filePathAndName);
            file.deleteOnExit();
            // A bare file name has no parent, so getParentFile() is null and the resulting
            // exception ends in the catch, which returns false.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // The format comes from the name alone, ignoring case: "a.PNG" is saved as PNG,
                // while "a.webp" or a name with no extension is saved as JPEG; PNG ignores the
                // quality value.
                if (filePathAndName.toLowerCase().endsWith(".png")) {
                    result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } else {
                    result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                fos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws; that
                // exception still reaches the outer catch.
                fos.close();
            }
            return result;
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
            return false;
        }
    }

    /**
     * 保存图片到文件中
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        boolean result = false;
        try {
            String filePathAndName = file.getPath();
            file.deleteOnExit();
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                if (filePathAndName.toLowerCase().endsWith(".png")) {
                    result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } else {
                    result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                fos.flush();
            } finally {
                fos.close();
            }
            return result;
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
            return false;
        }
    }
}
