/*
 * Compresses an image file into a JPEG below a size limit in a temp folder, then uploads it and
 * reports the resulting URL. Compression runs on a background executor: a first pass downsamples
 * the image and corrects its EXIF rotation, then further passes resample at quality 80 until the
 * file is under the limit counted in whole megabytes. compressAndUpload chains compression into
 * upload and dismisses the loading dialog on each failure path. Listener calls after compression
 * or upload are posted to the main thread through a shared handler. Temp files get unique
 * millisecond names, each replaced temp is deleted, and the uploaded file is deleted whether the
 * request succeeds or fails.
 */
package app.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.UploadImageResult;
import com.google.gson.reflect.TypeToken;
import com.talmedex.base.http.JobExecutor;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.UploadUtil;
import com.talmedex.base.utils.XXTea;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiConfig;
import app.log2.LogUtils;
import media.ImageUtils;

public class PictureUploader {
    /**
     * Temp folder with no trailing slash; createTempFile adds the separator.
     */
    private static final String saveDir = Environment.getExternalStorageDirectory().getPath() + "/YSPicture";
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnCompressListener {
        // null 表示压缩失败
        void onCompressed(String filePath);
    }

    /**
     * Every failure path shown passes a null url and false.
     */
    public interface OnUploadListener {
        void onUploaded(String url, boolean isSuccess);
    }

    /**
     * 压缩图片并上传服务器
     *
     * @param sourceFile
     * @param maxSize           压缩大小
     * @param action
     * @param needShowLoading
     * @param uploadImageResult
     */
    public static void compressAndUpload(final File sourceFile, final int maxSize,
                                         final String action,
                                         final boolean needShowLoading,
                                         final OnUploadListener uploadImageResult) {
        // If the source file is missing, the dialog is dismissed and the listener gets (null, false).
        if (needShowLoading) {
            // The dialog is shown before the existence check, so every exit path below must
            // dismiss it when needShowLoading is set.
            DialogUtils.showDefaultLoading();
        }
        if (!sourceFile.exists()) {
            if (needShowLoading) {
                DialogUtils.dismissOnlyLoadingDialog();
            }
            // This early failure calls the listener synchronously on the caller's thread, before
            // any background work.
            uploadImageResult.onUploaded(null, false);
            return;
        }

        // The compression callback runs on the main thread, and the upload starts from there.
        compressToLimit(sourceFile, maxSize, new OnCompressListener() {
            @Override
            public void onCompressed(String filePath) {
                if (filePath != null) {
                    upload(new File(filePath), action, needShowLoading, uploadImageResult);
                } else {
                    if (needShowLoading) {
                        DialogUtils.dismissOnlyLoadingDialog();
                    }
                    uploadImageResult.onUploaded(null, false);
                }
            }
        });
    }

    /**
     * 系统默认压缩大小
     *
     * @param sourceFile
     * @param action
     * @param needShowLoading
     * @param uploadImageResult
     */
    public static void compressAndUploadDefault(File sourceFile, String action, boolean needShowLoading, OnUploadListener uploadImageResult) {
        // Default limit of 5 MB.
        int maxSize = 5;
        compressAndUpload(sourceFile, maxSize, action, needShowLoading, uploadImageResult);
    }

    /**
     * 分质量压缩图片
     *
     * @param sourceFile
     * @param maxSize      最大文件的大小(单位MB)，-1 表示不限制
     * @param listener
     */
    public static void compressToLimit(final File sourceFile, final int maxSize, final OnCompressListener listener) {
        // File sizes are read and all compression passes run on the executor thread.
        JobExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture");
                LogUtils.info("UploadPictureUtils", "compressPicture: " + sourceFile.length());
                File desFile = createTempFile();
                // Sizes are compared in whole megabytes by integer division: with maxSize 5, a
                // 6,500,000-byte file gives 6 and starts at quality 80, while a 6,000,000-byte
                // file gives 5 and also gets 80, but 5,000,000 bytes gives 4 and keeps 100; -1
                // always keeps 100.
                int quality = -1 != maxSize
                        && (sourceFile.length() / (1024 * 1024)) >= maxSize
                        ? 80 : 100 ;

                // The first pass also goes through compressToFile, so the output is already
                // downsampled by at least 2.
                boolean success = PictureUploader.compressWithRotation(sourceFile, desFile, quality);
                if (!success) {
                    desFile.delete();
                    ToastUtil.toastText(2131755238);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture 1");
                            if (listener != null) {
                                listener.onCompressed(null);
                            }
                        };
                    });
                    return;
                }

                LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture 55 " + desFile.length());
                // Loops until the file is below maxSize whole megabytes; with maxSize 5 it ends
                // once the file is under 5,242,880 bytes, and -1 skips the loop.
                while (-1 != maxSize && (desFile.length() / 1048576) >= maxSize) {
                    LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture 44 " + desFile.length());
                    // 重新采样之前创建新的temp文件
                    File temp = createTempFile();
                    // Each pass decodes the previous output with a sample size of at least 2, so
                    // width and height shrink to about half or less each time.
                    success = compressToFile(desFile, temp, 80);
                    if (!success) {
                        desFile.delete();
                        ToastUtil.toastText(2131755238);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture 2");
                                if (listener != null) {
                                    listener.onCompressed(null);
                                }
                            }
                        });
                        return;
                    }
                    // The previous file is deleted only after the new one was written, so desFile
                    // always names the latest good output.
                    desFile.delete();
                    desFile = temp;
                    LogUtils.info("Hzhenx_camera", "xxxx 8 compressPicture 3 " + desFile.length());
                }

                // The path is captured before posting so the main-thread callback gets the final
                // file.
                final String path = desFile.toString();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCompressed(path);
                        }
                    }
                });
            }
        });
    }

    /**
     * 系统默认压缩大小
     *
     * @param sourceFile
     * @param listener
     */
    public static void compressToLimitDefault(File sourceFile, OnCompressListener listener) {
        // Default limit of 5 MB.
        int maxSize = 5;
        compressToLimit(sourceFile, maxSize, listener);
    }


    /**
     * 通过压缩文件宽高，压缩图片
     *
     * @param file
     * @param outputFile
     * @param quality
     */
    private static boolean compressToFile(File file, File outputFile, int quality) {
        // The first decode reads only the dimensions and allocates no pixels. For example, a 4000
        // px wide image on a 1080 px screen gives 4000 / 1080 = 3, and a 1500 px image gives 1,
        // which is raised to 2. A file that cannot be decoded leaves the bitmap null, and false
        // is returned before the output is opened.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // 采样率至少为 2，图片比屏幕宽时按宽度比例采样
            int inSampleSize = 2;
            // When the image is no wider than the screen, the sample size stays at 2.
            if (options.outWidth > ScreenUtils.getScreenWidth()) {
                inSampleSize = options.outWidth / ScreenUtils.getScreenWidth();
            }
            if (inSampleSize < 2) {
                inSampleSize = 2;
            }

            // The second decode loads pixels at the chosen sample size, using the same options
            // object.
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return false;
            }

            // By choice, the new file is saved in jpeg format
            OutputStream os = new FileOutputStream(outputFile.getPath());
            boolean re;
            try {
                re = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                os.flush();
            } finally {
                os.close();
            }
            // The bitmap is recycled after writing to free its pixel memory; the compress result
            // is what the caller sees.
            bitmap.recycle();
            return re;
        } catch (Exception e) {
            LogUtils.error("Error", e);
            return false;
        }
    }

    /**
     * Last timestamp handed out by createTempFile; only read and written inside that synchronized
     * method.
     */
    private static long lastTempTime;

    /**
     * The name is the current wall-clock time in milliseconds, moved past the last name given
     * out, so two calls within the same millisecond return different paths.
     */
    private static synchronized File createTempFile() {
        File f = new File(saveDir);
        f.mkdirs();
        // Two calls in millisecond 1000 give 1000.jpg and then max(1000, 1001) = 1001.jpg.
        long time = Math.max(System.currentTimeMillis(), lastTempTime + 1);
        lastTempTime = time;
        return new File(f.toString() + "/" + time + ".jpg");
    }

    /**
     * 压缩图片，依赖压缩质量
     *
     * @param file
     * @param outputFile
     * @param quality
     * @return 是否操作成功
     */
    private static boolean compressWithRotation(File file, File outputFile, int quality) {
        // Writes the downsampled JPEG first, then reads it back, rotates it by the difference
        // between the EXIF rotations of source and output, and rewrites the same file at quality
        // 100.
        try {
            //根据原图来压缩,目标文件的方向可能不同
            boolean success = compressToFile(file, outputFile, quality);
            if (!success) {
                return false;
            }
            InputStream is = ApplicationUtils.getInstance()
                    .getApplication().getContentResolver().openInputStream(Uri.fromFile(outputFile));
            // The input stream is read fully and closed before the output stream below reopens and
            // truncates the same file.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            // By choice, the new file is saved in jpeg format
            OutputStream os = new FileOutputStream(outputFile.getPath());
            //旋转的角度
            int degree = Math.abs(ImageUtils.readExifRotation(file.getPath()) - ImageUtils.readExifRotation(outputFile.getPath()));
            // If readExifRotation gives 90 for the source and 0 for the output, the bitmap is
            // rotated by 90; equal values skip rotation.
            if (degree != 0) {
                bitmap = ImageUtils.rotateBitmap(bitmap, degree);
            }

            boolean re;
            try {
                re = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                os.close();
            }
            bitmap.recycle();
            return re;
        } catch (Exception e) {
            LogUtils.error("Error", e);
            return false;
        }

    }

    /**
     * Posts the file as form field image with an action parameter to the configured upload URL;
     * the response is decoded with XXTea.decodeData and parsed from JSON into a typed response.
     */
    private static void upload(final File file,String action, final boolean needShowLoading, final OnUploadListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        String url = ApiConfig.UploadUrls.uploadImageUrl;
        if (UploadUtil.postFile(url, params,"image", file, new AsynNetUtils.Callback() {
            @Override
            public void onFailed(final String message) {
                LogUtils.info("UploadPictureUtils", "failed " + message);
                file.delete(); // 上传失败也删除已压缩的图片
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (needShowLoading) {
                            DialogUtils.dismissOnlyLoadingDialog();
                        }
                        ToastUtil.toastText(message);
                        listener.onUploaded(null,false);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                file.delete();// 上传成功后删除已压缩图片
                String data = XXTea.decodeData(response);
                final YSResponse<UploadImageResult> UploadImageResult = (YSResponse<UploadImageResult>) JsonUtil.toObject(data, new TypeToken<YSResponse<UploadImageResult>>(){}.getType());

                if (UploadImageResult != null){
                    if (UploadImageResult.isSuccess()){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (needShowLoading) {
                                    ToastUtil.toastText(2131756104);
                                    DialogUtils.dismissOnlyLoadingDialog();
                                }
                                // The URL comes from the parsed result's url field.
                                listener.onUploaded(UploadImageResult.result.url,true);
                            }
                        });
                    }else {
                        String message = UploadImageResult.message;
                        // An unsuccessful response reuses onFailed so dismissing, the toast and
                        // the listener call follow one path.
                        onFailed(message);
                    }
                }else {
                    String errorMessage = ApplicationUtils.getInstance().getApplication().getString(2131756103);
                    // An unparsable response also goes through onFailed, with a message from a
                    // string resource.
                    onFailed(errorMessage);
                }
            }
        })) {
        } else {
            // postFile returned false, so the request never started; the file is still deleted and
            // the listener told of failure.
            file.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (needShowLoading) {
                        DialogUtils.dismissOnlyLoadingDialog();
                    }
                    ToastUtil.toastText(2131755993);
                    listener.onUploaded(null,false);
                }
            });
        }
    }

}
