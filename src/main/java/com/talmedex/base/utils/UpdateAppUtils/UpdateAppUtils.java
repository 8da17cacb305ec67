package com.talmedex.base.utils.UpdateAppUtils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.talmedex.base.utils.ToastUtil;

import app.dialog.UpdateAppDialog;

/**
 * The app update prompt (UpdateAppDialog): tells of the server's new version and, on "confirm", downloads the
 * package at apkPath through the system download manager (its notification opens the package to
 * install it). A forced update cannot be put off: the prompt has no "cancel" button and cannot be
 * cancelled.
 */
public class UpdateAppUtils {

    private final Activity activity;
    private String serverVersionName = "";
    private String apkPath;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    public void update() {
        if (activity.isFinishing()) {
            return;
        }
        UpdateAppDialog dialog = new UpdateAppDialog(activity, pos -> {
            if (pos == 1) {
                download();
            }
        }).setTitleText("发现新版本 " + serverVersionName).setMessage("是否下载并安装新版本？");
        if (force) {
            dialog.hideCancelButton().setCancelable(false);
        }
        dialog.show();
    }

    private void download() {
        if (apkPath == null || apkPath.isEmpty()) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath))
                .setTitle(serverVersionName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update-" + serverVersionName + ".apk");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        ToastUtil.toastText("正在下载新版本");
    }
}
