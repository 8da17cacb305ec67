/*
 * Writes a bitmap as a PNG file into a fixed folder on external storage once write permission is
 * held, asking for it through EasyPermissions when missing. save and saveWithName store the bitmap
 * and target file in fields and try the save; without permission a request with code 1 is made,
 * and onPermissionsGranted with code 1 retries from the stored fields. Encoding and writing run on
 * a background executor, and the outcome is reported on the main thread by dismissing the loading
 * dialog and showing a toast. A successful file is announced to the media scanner through a
 * broadcast.
 */
package app.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.car.lanrovia.utils.DialogUtils;
import com.talmedex.base.http.JobExecutor;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.log2.LogUtils;
import pub.devrel.easypermissions.EasyPermissions;

public class PictureSaver {
    /**
     * Fixed target folder ending in a slash, so a file name can be appended directly.
     */
    private static final String saveDir = Environment.getExternalStorageDirectory().getPath() + "/talmedex/";
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Activity activity;
    private Bitmap bitmap;
    private File file;
    /**
     * Main-looper handler so the background task can post dialog and toast updates.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public PictureSaver(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when already granted; otherwise starts a request with code 1, the code
     * onPermissionsGranted checks, and returns false so the caller stops.
     */
    private boolean checkPermission() {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, activity.getString(2131755604), 1, permissions);
        return false;
    }

    private void saveBitmapToFile() {
        // The file field stays null until a save call, so a permission grant with nothing pending
        // writes nothing.
        if (checkPermission() && file != null) {
            DialogUtils.showDefaultLoading();
            // The fields are copied into finals so the task writes this call's pair even if a
            // later save replaces the fields.
            final Bitmap saveBitmap = bitmap;
            final File saveFile = file;
            JobExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileOutputStream outputStream = new FileOutputStream(saveFile);
                        boolean written;
                        try {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            written = saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        } finally {
                            // The stream is closed in finally even when compress throws.
                            outputStream.close();
                        }
                        // A false result from compress is turned into an exception so it takes the
                        // same failure path as an I/O error.
                        if (!written) {
                            throw new IOException("Bitmap compress failed");
                        }
                        Context context = ApplicationUtils.getInstance().getApplication();
                        // The scan broadcast asks the media scanner to index the new file so
                        // galleries show it.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.dismissOnlyLoadingDialog();
                                ToastUtil.toastText(2131755933);
                            }
                        });
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.dismissOnlyLoadingDialog();
                                ToastUtil.toastText(2131755932);
                            }
                        });
                        LogUtils.error("Error", e);
                    }
                }
            });
        }
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.toastText(activity.getString(2131755706));
    }

    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.info("SavePictureManager", "onPermissionsGranted");
        // Only request code 1, the one used by checkPermission, triggers the retry.
        if (1 == requestCode) {
            saveBitmapToFile();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * The name is the current wall-clock time in milliseconds, such as 1534.png.
     */
    public void save(Bitmap bitmap) {
        saveWithName(bitmap, System.currentTimeMillis() + ".png");
    }

    public void saveWithName(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        File dir = new File(saveDir);
        // If the folder cannot be created, opening the output stream fails and the failure toast
        // is shown.
        dir.mkdirs();
        this.file = new File(saveDir + name);
        saveBitmapToFile();
    }
}
