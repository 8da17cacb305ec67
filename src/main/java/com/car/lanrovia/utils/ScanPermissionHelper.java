/*
 * Lazily created singleton that opens the scan-result screen from the current top activity only
 * when camera and external-storage write permissions are both granted, and otherwise asks for them
 * through EasyPermissions.
 */
package com.car.lanrovia.utils;

import android.Manifest;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.car.ScanResultConfirmationActivity;
import com.talmedex.base.utils.ApplicationUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanPermissionHelper {

    private static ScanPermissionHelper instance;

    // 需要的权限数组
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}; // 确保你有相关权限

    // 私有构造函数，防止实例化
    private ScanPermissionHelper() {
    }

    /**
     * 获取 ScanPermissionHelper 的单例。
     *
     */
    public static ScanPermissionHelper getInstance() {
        if (instance == null) {
            instance = new ScanPermissionHelper();
        }
        return instance;
    }

    /**
     * 检查并请求权限。
     */
    private boolean checkAndRequestPermissions() {
        // 检查是否有权限
        if (!EasyPermissions.hasPermissions(ApplicationUtils.getInstance().getTopActivity(), permissions)) {
            // 请求权限
            EasyPermissions.requestPermissions(
                    ApplicationUtils.getInstance().getTopActivity(),
                    ApplicationUtils.getInstance().getTopActivity().getString(R.string.open_camera_permissions_lack),
                    2100,
                    permissions
            );
            // Returns false right after issuing the request with code 2100, so this call never
            // starts the scan, whatever the user then chooses.
            return false;
        }
        return true;
    }

    // 执行扫码操作
    public void startScanWithPermission(int requestCode) {
        // requestCode is passed on to the scan activity so that the caller can match its result.
        if(checkAndRequestPermissions())
            ScanResultConfirmationActivity.startActivityForResult(ApplicationUtils.getInstance().getTopActivity(),requestCode);

    }
}
