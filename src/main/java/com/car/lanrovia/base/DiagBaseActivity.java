/*
 * Counterpart of BaseActivity built on the fragmentation library's SupportActivity, with the same
 * status-bar, night-mode, permission and notification-flag handling. It differs in two places:
 * onCreate does not redirect recreated instances to SplashActivity, and the Context overloads of
 * onResume and onPause upload analytics for every subclass. Logs still use the tag BaseActivity.
 */
package com.car.lanrovia.base;

import app.analytics.DataReportManager;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogCallback;
import app.dialog2.DialogHelper;
import com.car.lanrovia.R;
import com.car.lanrovia.utils.PermissionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.talmedex.base.utils.StatuBarUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;

import logger.Logger2;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class DiagBaseActivity extends SupportActivity
        implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "BaseActivity";

    /**
     * Pushing onto a stack instead of recursing keeps the call depth flat on deeply nested
     * layouts, and each view in the tree is popped exactly once.
     */
    public static void traverseView(View view) {
        LinkedList<View> stack = new LinkedList<View>();
        stack.push(view);
        while (!stack.isEmpty()) {
            View popView = stack.pop();
            if (popView instanceof NightModeAware) {
                ((NightModeAware) popView).applyDarkColor(NightModeConfig.isNightMode);
            }
            if (popView instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) popView).getChildCount(); i++) {
                    stack.push(((ViewGroup) popView).getChildAt(i));
                }
            }
        }
    }

    /**
     * Night mode selects a numeric id, otherwise primary_blue; this runs after the transparent bar
     * setup in onCreate, so its color wins.
     */
    protected void changeStatusBarColor() {
        if (NightModeConfig.isNightMode) {
            StatuBarUtil.drawableStatusBar(this, 2131099885);
        } else {
            StatuBarUtil.drawableStatusBar(this, R.color.primary_blue);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // 设置 android:fitsSystemWindows="true"
        ViewGroup contentFrameLayout = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
        // Skipped when nothing has been inflated into the content frame; otherwise the root view
        // takes the system-bar insets as padding.
        if (contentFrameLayout.getChildCount() > 0) {
            View parentView = contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                parentView.setFitsSystemWindows(true);
            }
        }
    }


    public void showErrorTip() {
        ToastUtil.toastText(R.string.ys_comm_error_tip2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no savedInstanceState check here, so a recreated instance restores in place.
        // Keep-screen-on holds while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        changeStatusBarColor();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes on Up, then lets super handle the item too.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger2.logWithTag(TAG, "权限被拒绝 requestCode:" + requestCode + " perms:" + perms);
        // Guarded by the static permissionShown flag, so only one permission dialog appears at a
        // time; its callback clears the flag and opens settings.
        if (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || perms.contains(Manifest.permission.BLUETOOTH_ADMIN) || perms.contains(Manifest.permission.BLUETOOTH)) {
            if(!DialogHelper.permissionShown) {
                // For example, Bluetooth held but location denied gives bluetoothCheck true and
                // locationCheck false.
                final boolean bluetoothCheck = EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH);
                final boolean locationCheck = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                DialogHelper.showPermissionDialog(bluetoothCheck, locationCheck, new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog alertDialog, boolean success) {
                        DialogHelper.permissionShown = false;
                        toSetSystemPermission();
                    }
                });
            }
        }
    }

    public void toSetSystemPermission() {
        PermissionUtils.openPermissionSettings(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger2.logWithTag(TAG, "权限被授予 ：" + perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes results into EasyPermissions, which then calls the two callbacks above on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Remembered values that are restored into the static flags on each onResume; the defaults are
     * end-notify off and notify on.
     */
    private boolean mEnableEndNotifyAPI = false;
    private boolean mEnableNotifyAPI = true;

    @Override
    protected void onResume() {
        super.onResume();
        setAPIEndNotifyEnable(mEnableEndNotifyAPI);
        setAPINotifyEnable(mEnableNotifyAPI);
    }

    /**
     * Writes both the field, so the choice survives the next resume, and the static flag, so it
     * applies now.
     */
    public void setAPIEndNotifyEnable(boolean enable) {
        mEnableEndNotifyAPI = enable;
        YSNotificationAPI.CAN_END_NOTIFY = enable;
    }

    public void setAPINotifyEnable(boolean enable) {
        mEnableNotifyAPI = enable;
        YSNotificationAPI.CAN_NOTIFY = enable;
    }

    /**
     * Unlike BaseActivity, there is no SplashActivity exclusion; these overloads still run only
     * when called explicitly.
     */
    public void onResume(Context context) {
        DataReportManager.getInstance().upload();
    }

    public void onPause(Context context) {
        DataReportManager.getInstance().upload();
    }

}
